/*
 * Publishes AWS21PortType as the web service AWS21, and every operation declared here throws
 * UnsupportedOperationException, so each call to these six fails at once.
 */
package com.amazonaws.cfn;

import javax.jws.WebService;

/**
 * The endpointInterface and targetNamespace must match the interface's own WebService annotation
 * for the operations to bind.
 */
@WebService(serviceName = "AWS21", endpointInterface = "com.amazonaws.cfn.AWS21PortType", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")

public class AWS21Impl extends CloudFormationImpl implements AWS21PortType {

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#getTemplate(GetTemplate  parameters  )*
     */
    public GetTemplateResponse getTemplate(GetTemplate parameters) {
        // No request fields are read; the exception is thrown before any response is built.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#createStack(CreateStack  parameters  )*
     */
    public CreateStackResponse createStack(CreateStack parameters) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#deleteStack(DeleteStack  parameters  )*
     */
    public DeleteStackResponse deleteStack(DeleteStack parameters) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#describeStackResources(DescribeStackResources  parameters  )*
     */
    public DescribeStackResourcesResponse describeStackResources(DescribeStackResources parameters) {
        // Fails before any result is built.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#describeStackEvents(DescribeStackEvents  parameters  )*
     */
    public DescribeStackEventsResponse describeStackEvents(DescribeStackEvents parameters) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.amazonaws.cfn.AWS21PortType#describeStacks(DescribeStacks  parameters  )*
     */
    public DescribeStacksResponse describeStacks(DescribeStacks parameters) {
        // Fails like the other operations, so no listing is ever returned.
        throw new UnsupportedOperationException();
    }

}
