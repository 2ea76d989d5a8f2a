package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry through the package and uses these methods to build instances while
 * unmarshalling; every bound type in the package needs a factory method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every method returns a new instance on each call and holds no state, so one factory can be
     * shared freely.
     */
    public CreateStackResponse createCreateStackResponse() {
        return new CreateStackResponse();
    }

    public ListStacksResponse createListStacksResponse() {
        return new ListStacksResponse();
    }

    public StackEvent createStackEvent() {
        return new StackEvent();
    }

    public DescribeStackEventsResponse createDescribeStackEventsResponse() {
        return new DescribeStackEventsResponse();
    }

    public CreateUploadBucket createCreateUploadBucket() {
        return new CreateUploadBucket();
    }

    public Capabilities createCapabilities() {
        return new Capabilities();
    }

    public Stacks createStacks() {
        return new Stacks();
    }

    public StackResources createStackResources() {
        return new StackResources();
    }

    public StackStatusFilter createStackStatusFilter() {
        return new StackStatusFilter();
    }

    public ResponseMetadata createResponseMetadata() {
        return new ResponseMetadata();
    }

    public CreateUploadBucketResponse createCreateUploadBucketResponse() {
        return new CreateUploadBucketResponse();
    }

    public ListStackResourcesResult createListStackResourcesResult() {
        return new ListStackResourcesResult();
    }

    public GetTemplateResponse createGetTemplateResponse() {
        return new GetTemplateResponse();
    }

    public ValidateTemplateResult createValidateTemplateResult() {
        return new ValidateTemplateResult();
    }

    public ListStacksResult createListStacksResult() {
        return new ListStacksResult();
    }

    public DescribeStackResources createDescribeStackResources() {
        return new DescribeStackResources();
    }

    public DescribeStackResourcesResult createDescribeStackResourcesResult() {
        return new DescribeStackResourcesResult();
    }

    public StackSummaries createStackSummaries() {
        return new StackSummaries();
    }

    public StackResource createStackResource() {
        return new StackResource();
    }

    public ValidateTemplate createValidateTemplate() {
        return new ValidateTemplate();
    }

    public Parameter createParameter() {
        return new Parameter();
    }

    public StackEvents createStackEvents() {
        return new StackEvents();
    }

    public Outputs createOutputs() {
        return new Outputs();
    }

    public CreateStackResult createCreateStackResult() {
        return new CreateStackResult();
    }

    public GetTemplate createGetTemplate() {
        return new GetTemplate();
    }

    public TemplateParameters createTemplateParameters() {
        return new TemplateParameters();
    }

    public DeleteStack createDeleteStack() {
        return new DeleteStack();
    }

    /**
     * Nested type, so the method name joins outer and inner names to stay unique within the
     * factory.
     */
    public Error.Detail createErrorDetail() {
        return new Error.Detail();
    }

    public ListStacks createListStacks() {
        return new ListStacks();
    }

    public ValidateTemplateResponse createValidateTemplateResponse() {
        return new ValidateTemplateResponse();
    }

    public DescribeStacks createDescribeStacks() {
        return new DescribeStacks();
    }

    public TemplateParameter createTemplateParameter() {
        return new TemplateParameter();
    }

    public NotificationARNs createNotificationARNs() {
        return new NotificationARNs();
    }

    public GetTemplateResult createGetTemplateResult() {
        return new GetTemplateResult();
    }

    public DescribeStackEventsResult createDescribeStackEventsResult() {
        return new DescribeStackEventsResult();
    }

    public Output createOutput() {
        return new Output();
    }

    public ListStackResourcesResponse createListStackResourcesResponse() {
        return new ListStackResourcesResponse();
    }

    public DescribeStacksResult createDescribeStacksResult() {
        return new DescribeStacksResult();
    }

    public CreateStack createCreateStack() {
        return new CreateStack();
    }

    public DeleteStackResponse createDeleteStackResponse() {
        return new DeleteStackResponse();
    }

    public DescribeStackResourcesResponse createDescribeStackResourcesResponse() {
        return new DescribeStackResourcesResponse();
    }

    public ListStackResources createListStackResources() {
        return new ListStackResources();
    }

    public Stack createStack() {
        return new Stack();
    }

    public ErrorResponse createErrorResponse() {
        return new ErrorResponse();
    }

    public DescribeStackEvents createDescribeStackEvents() {
        return new DescribeStackEvents();
    }

    public Parameters createParameters() {
        return new Parameters();
    }

    public CreateUploadBucketResult createCreateUploadBucketResult() {
        return new CreateUploadBucketResult();
    }

    public DescribeStacksResponse createDescribeStacksResponse() {
        return new DescribeStacksResponse();
    }

    public StackResourceSummaries createStackResourceSummaries() {
        return new StackResourceSummaries();
    }

    /**
     * Error here is this package's type, not java.lang.Error, since the package's own class
     * shadows it.
     */
    public Error createError() {
        return new Error();
    }

    public StackSummary createStackSummary() {
        return new StackSummary();
    }

    public StackResourceSummary createStackResourceSummary() {
        return new StackResourceSummary();
    }

}
