package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.amazonaws.cfn package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.amazonaws.cfn
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StackResources }
     * 
     */
    public StackResources createStackResources() {
        // Each create method returns a new, empty instance with every field null. List properties
        // are created only when their getters are first called.
        return new StackResources();
    }

    /**
     * Create an instance of {@link Parameters }
     * 
     */
    public Parameters createParameters() {
        // Returns an empty Parameters. Its member list is created on the first getMember call.
        return new Parameters();
    }

    /**
     * Create an instance of {@link ListStacksResult }
     * 
     */
    public ListStacksResult createListStacksResult() {
        return new ListStacksResult();
    }

    /**
     * Create an instance of {@link DescribeStackResourcesResult }
     * 
     */
    public DescribeStackResourcesResult createDescribeStackResourcesResult() {
        return new DescribeStackResourcesResult();
    }

    /**
     * Create an instance of {@link DescribeStackEventsResult }
     * 
     */
    public DescribeStackEventsResult createDescribeStackEventsResult() {
        return new DescribeStackEventsResult();
    }

    /**
     * Create an instance of {@link DescribeStackResourcesResponse }
     * 
     */
    public DescribeStackResourcesResponse createDescribeStackResourcesResponse() {
        return new DescribeStackResourcesResponse();
    }

    /**
     * Create an instance of {@link ErrorResponse }
     * 
     */
    public ErrorResponse createErrorResponse() {
        // The port type declares no operation that returns this type. It is listed here so the
        // JAXB context knows the class.
        return new ErrorResponse();
    }

    /**
     * Create an instance of {@link ListStackResourcesResult }
     * 
     */
    public ListStackResourcesResult createListStackResourcesResult() {
        return new ListStackResourcesResult();
    }

    /**
     * Create an instance of {@link StackEvent }
     * 
     */
    public StackEvent createStackEvent() {
        // Returns a new StackEvent with every field unset.
        return new StackEvent();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link TemplateParameter }
     * 
     */
    public TemplateParameter createTemplateParameter() {
        return new TemplateParameter();
    }

    /**
     * Create an instance of {@link DescribeStackResources }
     * 
     */
    public DescribeStackResources createDescribeStackResources() {
        return new DescribeStackResources();
    }

    /**
     * Create an instance of {@link DescribeStackEvents }
     * 
     */
    public DescribeStackEvents createDescribeStackEvents() {
        return new DescribeStackEvents();
    }

    /**
     * Create an instance of {@link DescribeStacksResult }
     * 
     */
    public DescribeStacksResult createDescribeStacksResult() {
        return new DescribeStacksResult();
    }

    /**
     * Create an instance of {@link ValidateTemplateResult }
     * 
     */
    public ValidateTemplateResult createValidateTemplateResult() {
        return new ValidateTemplateResult();
    }

    /**
     * Create an instance of {@link DescribeStackEventsResponse }
     * 
     */
    public DescribeStackEventsResponse createDescribeStackEventsResponse() {
        return new DescribeStackEventsResponse();
    }

    /**
     * Create an instance of {@link GetTemplateResponse }
     * 
     */
    public GetTemplateResponse createGetTemplateResponse() {
        return new GetTemplateResponse();
    }

    /**
     * Create an instance of {@link DescribeStacks }
     * 
     */
    public DescribeStacks createDescribeStacks() {
        return new DescribeStacks();
    }

    /**
     * Create an instance of {@link StackResourceSummary }
     * 
     */
    public StackResourceSummary createStackResourceSummary() {
        return new StackResourceSummary();
    }

    /**
     * Create an instance of {@link StackEvents }
     * 
     */
    public StackEvents createStackEvents() {
        return new StackEvents();
    }

    /**
     * Create an instance of {@link TemplateParameters }
     * 
     */
    public TemplateParameters createTemplateParameters() {
        return new TemplateParameters();
    }

    /**
     * Create an instance of {@link DescribeStacksResponse }
     * 
     */
    public DescribeStacksResponse createDescribeStacksResponse() {
        return new DescribeStacksResponse();
    }

    /**
     * Create an instance of {@link ValidateTemplate }
     * 
     */
    public ValidateTemplate createValidateTemplate() {
        return new ValidateTemplate();
    }

    /**
     * Create an instance of {@link ListStackResources }
     * 
     */
    public ListStackResources createListStackResources() {
        return new ListStackResources();
    }

    /**
     * Create an instance of {@link DeleteStack }
     * 
     */
    public DeleteStack createDeleteStack() {
        // Returns a new, empty request object. The caller sets the stack identifier before sending
        // it.
        return new DeleteStack();
    }

    /**
     * Create an instance of {@link Error.Detail }
     * 
     */
    public Error.Detail createErrorDetail() {
        // Detail is a nested class of Error, so it needs its own factory method to be found
        // through this registry.
        return new Error.Detail();
    }

    /**
     * Create an instance of {@link ListStackResourcesResponse }
     * 
     */
    public ListStackResourcesResponse createListStackResourcesResponse() {
        return new ListStackResourcesResponse();
    }

    /**
     * Create an instance of {@link Outputs }
     * 
     */
    public Outputs createOutputs() {
        return new Outputs();
    }

    /**
     * Create an instance of {@link GetTemplateResult }
     * 
     */
    public GetTemplateResult createGetTemplateResult() {
        return new GetTemplateResult();
    }

    /**
     * Create an instance of {@link StackSummary }
     * 
     */
    public StackSummary createStackSummary() {
        return new StackSummary();
    }

    /**
     * Create an instance of {@link StackSummaries }
     * 
     */
    public StackSummaries createStackSummaries() {
        return new StackSummaries();
    }

    /**
     * Create an instance of {@link CreateUploadBucketResponse }
     * 
     */
    public CreateUploadBucketResponse createCreateUploadBucketResponse() {
        // The two required children are not filled in. Set both the result and ResponseMetadata
        // before marshalling.
        return new CreateUploadBucketResponse();
    }

    /**
     * Create an instance of {@link DeleteStackResponse }
     * 
     */
    public DeleteStackResponse createDeleteStackResponse() {
        return new DeleteStackResponse();
    }

    /**
     * Create an instance of {@link CreateStackResponse }
     * 
     */
    public CreateStackResponse createCreateStackResponse() {
        return new CreateStackResponse();
    }

    /**
     * Create an instance of {@link CreateUploadBucket }
     * 
     */
    public CreateUploadBucket createCreateUploadBucket() {
        // CreateUploadBucket has no fields. The bare element alone is the whole request.
        return new CreateUploadBucket();
    }

    /**
     * Create an instance of {@link CreateStack }
     * 
     */
    public CreateStack createCreateStack() {
        return new CreateStack();
    }

    /**
     * Create an instance of {@link ValidateTemplateResponse }
     * 
     */
    public ValidateTemplateResponse createValidateTemplateResponse() {
        // The returned response has its required children null, like every response made here.
        return new ValidateTemplateResponse();
    }

    /**
     * Create an instance of {@link ListStacks }
     * 
     */
    public ListStacks createListStacks() {
        // NextToken and the filter start out null, so this is a request for the first page with no
        // filter.
        return new ListStacks();
    }

    /**
     * Create an instance of {@link ListStacksResponse }
     * 
     */
    public ListStacksResponse createListStacksResponse() {
        // Its result and metadata start out null and must be set by the caller.
        return new ListStacksResponse();
    }

    /**
     * Create an instance of {@link StackResource }
     * 
     */
    public StackResource createStackResource() {
        return new StackResource();
    }

    /**
     * Create an instance of {@link GetTemplate }
     * 
     */
    public GetTemplate createGetTemplate() {
        return new GetTemplate();
    }

    /**
     * Create an instance of {@link CreateStackResult }
     * 
     */
    public CreateStackResult createCreateStackResult() {
        return new CreateStackResult();
    }

    /**
     * Create an instance of {@link StackResourceSummaries }
     * 
     */
    public StackResourceSummaries createStackResourceSummaries() {
        return new StackResourceSummaries();
    }

    /**
     * Create an instance of {@link Output }
     * 
     */
    public Output createOutput() {
        return new Output();
    }

    /**
     * Create an instance of {@link Error }
     * 
     */
    public Error createError() {
        // Returns an Error with no detail attached. Create the detail separately with
        // createErrorDetail.
        return new Error();
    }

    /**
     * Create an instance of {@link ResponseMetadata }
     * 
     */
    public ResponseMetadata createResponseMetadata() {
        // Returns empty metadata. No fields are filled in here.
        return new ResponseMetadata();
    }

    /**
     * Create an instance of {@link CreateUploadBucketResult }
     * 
     */
    public CreateUploadBucketResult createCreateUploadBucketResult() {
        return new CreateUploadBucketResult();
    }

    /**
     * Create an instance of {@link Stack }
     * 
     */
    public Stack createStack() {
        return new Stack();
    }

    /**
     * Create an instance of {@link StackStatusFilter }
     * 
     */
    public StackStatusFilter createStackStatusFilter() {
        // Returns an empty filter. Sending it may differ from sending no filter at all, since an
        // empty element is still written.
        return new StackStatusFilter();
    }

    /**
     * Create an instance of {@link Stacks }
     * 
     */
    public Stacks createStacks() {
        return new Stacks();
    }

    /**
     * Create an instance of {@link NotificationARNs }
     * 
     */
    public NotificationARNs createNotificationARNs() {
        // Returns an empty NotificationARNs with nothing filled in.
        return new NotificationARNs();
    }

}
