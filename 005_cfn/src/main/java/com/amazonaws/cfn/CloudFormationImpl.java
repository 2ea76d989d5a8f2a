package com.amazonaws.cfn;

import javax.jws.WebService;

/**
 * Endpoint implementation of the CloudFormation web service.
 * None of the operations is supported; each one throws
 * {@link UnsupportedOperationException}.
 * 
 */
@WebService(serviceName = "CloudFormation", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/", endpointInterface = "com.amazonaws.cfn.CloudFormationPortType")
public class CloudFormationImpl
    implements CloudFormationPortType
{


    /**
     * Throws for every request, so a SOAP client always gets a fault, never a response body.
     * Replace the throw only after building a ListStackResourcesResponse with both required
     * children set.
     */
    public ListStackResourcesResponse listStackResources(ListStackResources listStackResources) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws for every request. A real body must return a GetTemplateResponse built through the
     * port type's bare, document-literal binding.
     */
    public GetTemplateResponse getTemplate(GetTemplate getTemplate) {
        throw new UnsupportedOperationException();
    }

    public CreateUploadBucketResponse createUploadBucket(CreateUploadBucket createUploadBucket) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws for every request. Any implementation must keep the signature of
     * CloudFormationPortType, or the endpointInterface binding fails to match.
     */
    public CreateStackResponse createStack(CreateStack createStack) {
        throw new UnsupportedOperationException();
    }

    public DeleteStackResponse deleteStack(DeleteStack deleteStack) {
        throw new UnsupportedOperationException();
    }

    public ValidateTemplateResponse validateTemplate(ValidateTemplate validateTemplate) {
        throw new UnsupportedOperationException();
    }

    public DescribeStackResourcesResponse describeStackResources(DescribeStackResources describeStackResources) {
        throw new UnsupportedOperationException();
    }

    public DescribeStackEventsResponse describeStackEvents(DescribeStackEvents describeStackEvents) {
        throw new UnsupportedOperationException();
    }

    public DescribeStacksResponse describeStacks(DescribeStacks describeStacks) {
        throw new UnsupportedOperationException();
    }

    public ListStacksResponse listStacks(ListStacks listStacks) {
        throw new UnsupportedOperationException();
    }

}
