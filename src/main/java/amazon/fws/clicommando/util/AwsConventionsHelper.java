package amazon.fws.clicommando.util;

public class AwsConventionsHelper {

    /**
     * Example: "ec2.amazonaws.com" or "ec2.us-east-1.amazonaws.com" with region "eu-west-1" both
     * give "ec2.eu-west-1.amazonaws.com". Any other input comes back unchanged.
     */
    public static String setUrlRegion(String url, String region) {

        if(StringUtils.isEmpty(url) || StringUtils.isEmpty(region))
            return url; // sorry, wrong arguments, nothing we can do

        String[] urlParts = url.split("\\.");
        int lastPartIndex = urlParts.length - 1;

        if( lastPartIndex > 3 || lastPartIndex < 2 )
            return url; // not an aws url, and not possible to set the region

        if(!"com".equals(urlParts[lastPartIndex]) ||
           !"amazonaws".equals(urlParts[lastPartIndex - 1]))
            return url; // sorry, this is not an aws url

        if(StringUtils.isEmpty(urlParts[0]))
            return url; // not possible to re-build the url, bad input

        // we are legit !
        return urlParts[0] + "." + region + ".amazonaws.com";
    }
}
