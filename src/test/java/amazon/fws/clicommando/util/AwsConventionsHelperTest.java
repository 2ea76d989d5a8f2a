package amazon.fws.clicommando.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * --region rewrites the region of a service endpoint and leaves any other URL alone.
 */
public class AwsConventionsHelperTest {

    @Test
    public void regionReplacesOrJoinsTheEndpointsRegion() {
        assertEquals("https://stackbuilder.eu-west-1.amazonaws.com", AwsConventionsHelper.setUrlRegion("https://stackbuilder.amazonaws.com", "eu-west-1"));
        assertEquals("https://stackbuilder.eu-west-1.amazonaws.com", AwsConventionsHelper.setUrlRegion("https://stackbuilder.us-east-1.amazonaws.com", "eu-west-1"));
        // An IP endpoint is returned unchanged, so --region can be given together with a local
        // URL.
        assertEquals("http://127.0.0.1:8998", AwsConventionsHelper.setUrlRegion("http://127.0.0.1:8998", "eu-west-1"));
    }
}
