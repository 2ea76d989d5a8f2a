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
     * Create an instance of {@link EstimateTemplateCost }
     * 
     */
    public EstimateTemplateCost createEstimateTemplateCost() {
        // Each factory method builds a new instance with the no-argument constructor on every call
        // and keeps no reference to it. Callers own the object they receive, and two calls never
        // share state. Instances come back with whatever defaults the constructor sets, so
        // required fields still have to be filled in before the object is marshalled.
        return new EstimateTemplateCost();
    }

    /**
     * Create an instance of {@link TemplateParameters }
     * 
     */
    public TemplateParameters createTemplateParameters() {
        return new TemplateParameters();
    }

    /**
     * Create an instance of {@link DescribeStackResourcesResponse }
     * 
     */
    public DescribeStackResourcesResponse createDescribeStackResourcesResponse() {
        return new DescribeStackResourcesResponse();
    }

    /**
     * Create an instance of {@link DescribeStackEvents }
     * 
     */
    public DescribeStackEvents createDescribeStackEvents() {
        return new DescribeStackEvents();
    }

    /**
     * Create an instance of {@link GetTemplateResult }
     * 
     */
    public GetTemplateResult createGetTemplateResult() {
        return new GetTemplateResult();
    }

    /**
     * Create an instance of {@link ErrorResponse }
     * 
     */
    public ErrorResponse createErrorResponse() {
        // ErrorResponse and Error are separate bound types, each with its own factory. Replacing
        // one with the other here would change which class the binding produces for that element.
        return new ErrorResponse();
    }

    /**
     * Create an instance of {@link ValidateTemplateResult }
     * 
     */
    public ValidateTemplateResult createValidateTemplateResult() {
        return new ValidateTemplateResult();
    }

    /**
     * Create an instance of {@link Capabilities }
     * 
     */
    public Capabilities createCapabilities() {
        return new Capabilities();
    }

    /**
     * Create an instance of {@link Parameters }
     * 
     */
    public Parameters createParameters() {
        // Parameters and Parameter are separate classes, each with its own factory. The same holds
        // for Outputs and Output, Stacks and Stack, StackEvents and StackEvent, and StackResources
        // and StackResource. Removing the factory for either class in a pair can leave that type
        // out of a package-based context.
        return new Parameters();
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
     * Create an instance of {@link ValidateTemplate }
     * 
     */
    public ValidateTemplate createValidateTemplate() {
        return new ValidateTemplate();
    }

    /**
     * Create an instance of {@link StackResourceSummary }
     * 
     */
    public StackResourceSummary createStackResourceSummary() {
        return new StackResourceSummary();
    }

    /**
     * Create an instance of {@link Outputs }
     * 
     */
    public Outputs createOutputs() {
        return new Outputs();
    }

    /**
     * Create an instance of {@link TemplateParameter }
     * 
     */
    public TemplateParameter createTemplateParameter() {
        return new TemplateParameter();
    }

    /**
     * Create an instance of {@link EstimateTemplateCostResult }
     * 
     */
    public EstimateTemplateCostResult createEstimateTemplateCostResult() {
        return new EstimateTemplateCostResult();
    }

    /**
     * Create an instance of {@link DescribeStacksResponse }
     * 
     */
    public DescribeStacksResponse createDescribeStacksResponse() {
        return new DescribeStacksResponse();
    }

    /**
     * Create an instance of {@link EstimateTemplateCostResponse }
     * 
     */
    public EstimateTemplateCostResponse createEstimateTemplateCostResponse() {
        return new EstimateTemplateCostResponse();
    }

    /**
     * Create an instance of {@link ListStacksResult }
     * 
     */
    public ListStacksResult createListStacksResult() {
        return new ListStacksResult();
    }

    /**
     * Create an instance of {@link CreateUploadBucketResponse }
     * 
     */
    public CreateUploadBucketResponse createCreateUploadBucketResponse() {
        return new CreateUploadBucketResponse();
    }

    /**
     * Create an instance of {@link DescribeStacksResult }
     * 
     */
    public DescribeStacksResult createDescribeStacksResult() {
        return new DescribeStacksResult();
    }

    /**
     * Create an instance of {@link ListStackResourcesResult }
     * 
     */
    public ListStackResourcesResult createListStackResourcesResult() {
        return new ListStackResourcesResult();
    }

    /**
     * Create an instance of {@link ListStackResourcesResponse }
     * 
     */
    public ListStackResourcesResponse createListStackResourcesResponse() {
        return new ListStackResourcesResponse();
    }

    /**
     * Create an instance of {@link Stack }
     * 
     */
    public Stack createStack() {
        return new Stack();
    }

    /**
     * Create an instance of {@link DescribeStackEventsResult }
     * 
     */
    public DescribeStackEventsResult createDescribeStackEventsResult() {
        return new DescribeStackEventsResult();
    }

    /**
     * Create an instance of {@link GetTemplate }
     * 
     */
    public GetTemplate createGetTemplate() {
        return new GetTemplate();
    }

    /**
     * Create an instance of {@link DescribeStackResources }
     * 
     */
    public DescribeStackResources createDescribeStackResources() {
        return new DescribeStackResources();
    }

    /**
     * Create an instance of {@link DescribeStacks }
     * 
     */
    public DescribeStacks createDescribeStacks() {
        return new DescribeStacks();
    }

    /**
     * Create an instance of {@link DescribeStackResourcesResult }
     * 
     */
    public DescribeStackResourcesResult createDescribeStackResourcesResult() {
        return new DescribeStackResourcesResult();
    }

    /**
     * Create an instance of {@link NotificationARNs }
     * 
     */
    public NotificationARNs createNotificationARNs() {
        return new NotificationARNs();
    }

    /**
     * Create an instance of {@link StackEvents }
     * 
     */
    public StackEvents createStackEvents() {
        return new StackEvents();
    }

    /**
     * Create an instance of {@link ListStackResources }
     * 
     */
    public ListStackResources createListStackResources() {
        return new ListStackResources();
    }

    /**
     * Create an instance of {@link StackStatusFilter }
     * 
     */
    public StackStatusFilter createStackStatusFilter() {
        return new StackStatusFilter();
    }

    /**
     * Create an instance of {@link ValidateTemplateResponse }
     * 
     */
    public ValidateTemplateResponse createValidateTemplateResponse() {
        return new ValidateTemplateResponse();
    }

    /**
     * Create an instance of {@link DeleteStackResponse }
     * 
     */
    public DeleteStackResponse createDeleteStackResponse() {
        return new DeleteStackResponse();
    }

    /**
     * Create an instance of {@link Error.Detail }
     * 
     */
    public Error.Detail createErrorDetail() {
        // Error.Detail is a nested type of the package's own Error class, so its factory name is
        // built from both names joined together. Any code in this package that means the JVM's
        // error type must write java.lang.Error in full, because the simple name Error refers to
        // the package class.
        return new Error.Detail();
    }

    /**
     * Create an instance of {@link Stacks }
     * 
     */
    public Stacks createStacks() {
        return new Stacks();
    }

    /**
     * Create an instance of {@link StackResourceSummaries }
     * 
     */
    public StackResourceSummaries createStackResourceSummaries() {
        return new StackResourceSummaries();
    }

    /**
     * Create an instance of {@link StackResource }
     * 
     */
    public StackResource createStackResource() {
        return new StackResource();
    }

    /**
     * Create an instance of {@link CreateStack }
     * 
     */
    public CreateStack createCreateStack() {
        // Each operation has up to three related types: the request type (CreateStack), its Result
        // type and its Response type, and each has its own factory. Keep the three in step when
        // one is added or renamed, so the binding can still construct every type that appears in
        // the messages.
        return new CreateStack();
    }

    /**
     * Create an instance of {@link CreateUploadBucketResult }
     * 
     */
    public CreateUploadBucketResult createCreateUploadBucketResult() {
        return new CreateUploadBucketResult();
    }

    /**
     * Create an instance of {@link Output }
     * 
     */
    public Output createOutput() {
        return new Output();
    }

    /**
     * Create an instance of {@link ListStacks }
     * 
     */
    public ListStacks createListStacks() {
        return new ListStacks();
    }

    /**
     * Create an instance of {@link StackEvent }
     * 
     */
    public StackEvent createStackEvent() {
        return new StackEvent();
    }

    /**
     * Create an instance of {@link CreateStackResult }
     * 
     */
    public CreateStackResult createCreateStackResult() {
        return new CreateStackResult();
    }

    /**
     * Create an instance of {@link ResponseMetadata }
     * 
     */
    public ResponseMetadata createResponseMetadata() {
        return new ResponseMetadata();
    }

    /**
     * Create an instance of {@link Error }
     * 
     */
    public Error createError() {
        // Inside com.amazonaws.cfn the simple name Error refers to the package's own Error class,
        // not java.lang.Error. This factory therefore returns the package type. Renaming or moving
        // that class changes which type this method and every unqualified use in the package refer
        // to.
        return new Error();
    }

    /**
     * Create an instance of {@link CreateStackResponse }
     * 
     */
    public CreateStackResponse createCreateStackResponse() {
        return new CreateStackResponse();
    }

    /**
     * Create an instance of {@link GetTemplateResponse }
     * 
     */
    public GetTemplateResponse createGetTemplateResponse() {
        return new GetTemplateResponse();
    }

    /**
     * Create an instance of {@link DescribeStackEventsResponse }
     * 
     */
    public DescribeStackEventsResponse createDescribeStackEventsResponse() {
        return new DescribeStackEventsResponse();
    }

    /**
     * Create an instance of {@link StackResources }
     * 
     */
    public StackResources createStackResources() {
        return new StackResources();
    }

    /**
     * Create an instance of {@link ListStacksResponse }
     * 
     */
    public ListStacksResponse createListStacksResponse() {
        return new ListStacksResponse();
    }

    /**
     * Create an instance of {@link DeleteStack }
     * 
     */
    public DeleteStack createDeleteStack() {
        return new DeleteStack();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link CreateUploadBucket }
     * 
     */
    public CreateUploadBucket createCreateUploadBucket() {
        return new CreateUploadBucket();
    }

    /**
     * Create an instance of {@link Parameter } under the name the earlier generation used for it
     * 
     */
    public Parameter createParametersEntry() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link Output } under the name the earlier generation used for it
     * 
     */
    public Output createOutputsEntry() {
        return new Output();
    }

}
