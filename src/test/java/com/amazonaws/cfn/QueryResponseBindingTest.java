/*
 * Feeds hand-written Query-API XML to a JAXB unmarshaller built from ObjectFactory and checks that
 * stack fields, nested parameter lists, the status enum, the request id and the fields of an error
 * answer arrive in the generated getters.
 */
package com.amazonaws.cfn;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The merged JAXB classes read a Query-API answer by the element names the service uses.
 */
public class QueryResponseBindingTest {

    /**
     * The namespace of the 2010-05-15 API; the bound classes match elements only in it, so both
     * documents declare it as their default namespace.
     */
    private static final String NS = "http://cfn.amazonaws.com/doc/2010-05-15/";

    @Test
    public void describeStacksResponseBindsMergedStackFields() throws Exception {
        // Lists are wrapped as Stacks/member and Parameters/member, and ResponseMetadata sits
        // beside the Result rather than inside it, as the getters used below expect.
        String xml = "<DescribeStacksResponse xmlns=\"" + NS + "\"><DescribeStacksResult><Stacks><member>"
                + "<StackId>id-1</StackId><StackName>web</StackName><Description>a site</Description>"
                + "<Parameters><member><ParameterKey>Size</ParameterKey><ParameterValue>2</ParameterValue></member></Parameters>"
                + "<CreationTime>2026-12-12T10:00:00Z</CreationTime><StackStatus>CREATE_COMPLETE</StackStatus>"
                + "</member></Stacks></DescribeStacksResult>"
                + "<ResponseMetadata><RequestId>r-1</RequestId></ResponseMetadata></DescribeStacksResponse>";
        // The context is made from ObjectFactory, whose registry maps the root element to
        // DescribeStacksResponse; the cast fails if the root binds to another class.
        DescribeStacksResponse response = (DescribeStacksResponse) JAXBContext.newInstance(ObjectFactory.class)
                .createUnmarshaller().unmarshal(new StringReader(xml));
        Stack stack = response.getDescribeStacksResult().getStacks().getMember().get(0);
        assertEquals("web", stack.getStackName());
        assertEquals("a site", stack.getDescription());
        // The status text binds to an enum constant, not to a string.
        assertEquals(StackStatus.CREATE_COMPLETE, stack.getStackStatus());
        assertEquals("2", stack.getParameters().getMember().get(0).getParameterValue());
        assertEquals("r-1", response.getResponseMetadata().getRequestId());
    }

    @Test
    public void errorResponseBindsCodeAndMessage() throws Exception {
        // The empty Detail element must not stop binding; Error binds as a list, so the checks
        // below take its first entry.
        String xml = "<ErrorResponse xmlns=\"" + NS + "\"><Error><Type>Sender</Type><Code>ValidationError</Code>"
                + "<Message>Stack does not exist</Message><Detail/></Error><RequestId>r-2</RequestId></ErrorResponse>";
        ErrorResponse response = (ErrorResponse) JAXBContext.newInstance(ObjectFactory.class)
                .createUnmarshaller().unmarshal(new StringReader(xml));
        assertEquals("ValidationError", response.getError().get(0).getCode());
        assertEquals("Stack does not exist", response.getError().get(0).getMessage());
    }
}
