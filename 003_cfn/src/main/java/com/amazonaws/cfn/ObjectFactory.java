package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry that XML binding uses to make instances of each bound type while reading XML; each
 * method returns a new empty object.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Each factory method has no arguments and builds a fresh instance per call, so callers never
     * share objects.
     */
    public CreateUploadBucketResult createCreateUploadBucketResult() {
        return new CreateUploadBucketResult();
    }

    public ValidateTemplateResponse createValidateTemplateResponse() {
        return new ValidateTemplateResponse();
    }

    public StackSummary createStackSummary() {
        return new StackSummary();
    }

    public DescribeStacksResponse createDescribeStacksResponse() {
        return new DescribeStacksResponse();
    }

    public DeleteStack createDeleteStack() {
        return new DeleteStack();
    }

    public ValidateTemplateResult createValidateTemplateResult() {
        return new ValidateTemplateResult();
    }

    public Parameters createParameters() {
        return new Parameters();
    }

    public StackSummaries createStackSummaries() {
        return new StackSummaries();
    }

    public StackResourceSummaries createStackResourceSummaries() {
        return new StackResourceSummaries();
    }

    public DeleteStackResponse createDeleteStackResponse() {
        return new DeleteStackResponse();
    }

    public NotificationARNs createNotificationARNs() {
        return new NotificationARNs();
    }

    public Stacks createStacks() {
        return new Stacks();
    }

    public Outputs createOutputs() {
        return new Outputs();
    }

    public ListStacksResult createListStacksResult() {
        return new ListStacksResult();
    }

    public ResponseMetadata createResponseMetadata() {
        return new ResponseMetadata();
    }

    public ListStackResourcesResponse createListStackResourcesResponse() {
        return new ListStackResourcesResponse();
    }

    public DescribeStackResourcesResult createDescribeStackResourcesResult() {
        return new DescribeStackResourcesResult();
    }

    public DescribeStackEventsResponse createDescribeStackEventsResponse() {
        return new DescribeStackEventsResponse();
    }

    /**
     * Builds a response with both required parts still null; set them before writing XML.
     */
    public EstimateTemplateCostResponse createEstimateTemplateCostResponse() {
        return new EstimateTemplateCostResponse();
    }

    public StackEvent createStackEvent() {
        return new StackEvent();
    }

    public DescribeStacksResult createDescribeStacksResult() {
        return new DescribeStacksResult();
    }

    public Capabilities createCapabilities() {
        return new Capabilities();
    }

    public ValidateTemplate createValidateTemplate() {
        return new ValidateTemplate();
    }

    /**
     * Builds a Stack data object; this is not the same thing as the createStack service operation.
     */
    public Stack createStack() {
        return new Stack();
    }

    public DescribeStackEventsResult createDescribeStackEventsResult() {
        return new DescribeStackEventsResult();
    }

    public CreateUploadBucketResponse createCreateUploadBucketResponse() {
        return new CreateUploadBucketResponse();
    }

    public CreateStackResult createCreateStackResult() {
        return new CreateStackResult();
    }

    public Parameter createParameter() {
        return new Parameter();
    }

    public CreateStackResponse createCreateStackResponse() {
        return new CreateStackResponse();
    }

    public Output createOutput() {
        return new Output();
    }

    public StackEvents createStackEvents() {
        return new StackEvents();
    }

    /**
     * Builds a result whose Url starts out null.
     */
    public EstimateTemplateCostResult createEstimateTemplateCostResult() {
        return new EstimateTemplateCostResult();
    }

    public DescribeStackResources createDescribeStackResources() {
        return new DescribeStackResources();
    }

    public ListStackResources createListStackResources() {
        return new ListStackResources();
    }

    public CreateUploadBucket createCreateUploadBucket() {
        return new CreateUploadBucket();
    }

    public TemplateParameter createTemplateParameter() {
        return new TemplateParameter();
    }

    /**
     * Builds an empty request whose template and parameter fields all start out null.
     */
    public EstimateTemplateCost createEstimateTemplateCost() {
        return new EstimateTemplateCost();
    }

    public GetTemplateResponse createGetTemplateResponse() {
        return new GetTemplateResponse();
    }

    public GetTemplate createGetTemplate() {
        return new GetTemplate();
    }

    public StackStatusFilter createStackStatusFilter() {
        return new StackStatusFilter();
    }

    /**
     * Error here is the type in this package, not java.lang.Error, since same-package types take
     * precedence over java.lang.
     */
    public Error createError() {
        return new Error();
    }

    public DescribeStacks createDescribeStacks() {
        return new DescribeStacks();
    }

    /**
     * The nested Detail type is fully qualified because it lives inside Error; the method name
     * joins the two names.
     */
    public com.amazonaws.cfn.Error.Detail createErrorDetail() {
        return new com.amazonaws.cfn.Error.Detail();
    }

    /**
     * Builds the response wrapper used to return errors.
     */
    public ErrorResponse createErrorResponse() {
        return new ErrorResponse();
    }

    public StackResourceSummary createStackResourceSummary() {
        return new StackResourceSummary();
    }

    public StackResources createStackResources() {
        return new StackResources();
    }

    public DescribeStackResourcesResponse createDescribeStackResourcesResponse() {
        return new DescribeStackResourcesResponse();
    }

    public ListStackResourcesResult createListStackResourcesResult() {
        return new ListStackResourcesResult();
    }

    public TemplateParameters createTemplateParameters() {
        return new TemplateParameters();
    }

    public DescribeStackEvents createDescribeStackEvents() {
        return new DescribeStackEvents();
    }

    public StackResource createStackResource() {
        return new StackResource();
    }

    public ListStacks createListStacks() {
        return new ListStacks();
    }

    public GetTemplateResult createGetTemplateResult() {
        return new GetTemplateResult();
    }

    /**
     * Builds the CreateStack request element; the name repeats "Create" because every factory
     * method prefixes its type name.
     */
    public CreateStack createCreateStack() {
        return new CreateStack();
    }

    public ListStacksResponse createListStacksResponse() {
        return new ListStacksResponse();
    }

}
