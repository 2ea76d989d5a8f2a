/*
 * Serves as the SOAP endpoint class for the service contract in CloudFormationPortType, receiving
 * each unmarshalled request object and returning its response type. Every one of its eleven
 * operations throws UnsupportedOperationException, so no request reaches any stack logic.
 */
package com.amazonaws.cfn;

import javax.jws.WebService;

/**
 * Because endpointInterface names the port type, the runtime takes the binding style, operation
 * names, actions and element names from that interface's annotations. The serviceName and
 * targetNamespace given here must match the interface's namespace for the published description to
 * line up.
 */
@WebService(serviceName = "CloudFormation", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/", endpointInterface = "com.amazonaws.cfn.CloudFormationPortType")
public class CloudFormationImpl implements CloudFormationPortType {

    @Override
    public ListStackResourcesResponse listStackResources(ListStackResources listStackResources) {
        // An unchecked exception thrown from an endpoint method is returned by JAX-WS to the
        // caller as a SOAP fault instead of a response element. The other ten operations below do
        // the same.
        throw new UnsupportedOperationException();
    }

    @Override
    public GetTemplateResponse getTemplate(GetTemplate _getTemplate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CreateUploadBucketResponse createUploadBucket(CreateUploadBucket _createUploadBucket) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CreateStackResponse createStack(CreateStack _createStack) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DeleteStackResponse deleteStack(DeleteStack _deleteStack) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ValidateTemplateResponse validateTemplate(ValidateTemplate _validateTemplate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DescribeStackResourcesResponse describeStackResources(DescribeStackResources _describeStackResources) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DescribeStackEventsResponse describeStackEvents(DescribeStackEvents _describeStackEvents) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EstimateTemplateCostResponse estimateTemplateCost(EstimateTemplateCost _estimateTemplateCost) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DescribeStacksResponse describeStacks(DescribeStacks _describeStacks) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListStacksResponse listStacks(ListStacks _listStacks) {
        throw new UnsupportedOperationException();
    }

}
