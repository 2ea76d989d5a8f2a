package com.amazonaws.cfn;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port type of the CloudFormation web service (document/literal, bare parameters).
 * 
 */
@WebService(name = "CloudFormationPortType", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CloudFormationPortType {


    /**
     * Lists the resources of a stack.
     * 
     * @param listStackResources
     * @return
     *     returns com.amazonaws.cfn.ListStackResourcesResponse
     */
    @WebMethod(operationName = "ListStackResources", action = "ListStackResources")
    @WebResult(name = "ListStackResourcesResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public ListStackResourcesResponse listStackResources(
        @WebParam(name = "ListStackResources", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        ListStackResources listStackResources);

    /**
     * Returns the stack template body.
     * 
     * @param getTemplate
     * @return
     *     returns com.amazonaws.cfn.GetTemplateResponse
     */
    @WebMethod(operationName = "GetTemplate", action = "GetTemplate")
    @WebResult(name = "GetTemplateResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public GetTemplateResponse getTemplate(
        @WebParam(name = "GetTemplate", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        GetTemplate getTemplate);

    /**
     * Creates an upload bucket and returns its name.
     * 
     * @param createUploadBucket
     * @return
     *     returns com.amazonaws.cfn.CreateUploadBucketResponse
     */
    @WebMethod(operationName = "CreateUploadBucket", action = "CreateUploadBucket")
    @WebResult(name = "CreateUploadBucketResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public CreateUploadBucketResponse createUploadBucket(
        @WebParam(name = "CreateUploadBucket", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        CreateUploadBucket createUploadBucket);

    /**
     * Creates a stack as specified in the template.
     * 
     * @param createStack
     * @return
     *     returns com.amazonaws.cfn.CreateStackResponse
     */
    @WebMethod(operationName = "CreateStack", action = "CreateStack")
    @WebResult(name = "CreateStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public CreateStackResponse createStack(
        @WebParam(name = "CreateStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        CreateStack createStack);

    /**
     * Deletes a specified stack.
     * 
     * @param deleteStack
     * @return
     *     returns com.amazonaws.cfn.DeleteStackResponse
     */
    @WebMethod(operationName = "DeleteStack", action = "DeleteStack")
    @WebResult(name = "DeleteStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DeleteStackResponse deleteStack(
        @WebParam(name = "DeleteStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DeleteStack deleteStack);

    /**
     * Validates a specified template.
     * 
     * @param validateTemplate
     * @return
     *     returns com.amazonaws.cfn.ValidateTemplateResponse
     */
    @WebMethod(operationName = "ValidateTemplate", action = "ValidateTemplate")
    @WebResult(name = "ValidateTemplateResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public ValidateTemplateResponse validateTemplate(
        @WebParam(name = "ValidateTemplate", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        ValidateTemplate validateTemplate);

    /**
     * Returns resource descriptions of stacks.
     * 
     * @param describeStackResources
     * @return
     *     returns com.amazonaws.cfn.DescribeStackResourcesResponse
     */
    @WebMethod(operationName = "DescribeStackResources", action = "DescribeStackResources")
    @WebResult(name = "DescribeStackResourcesResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackResourcesResponse describeStackResources(
        @WebParam(name = "DescribeStackResources", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackResources describeStackResources);

    /**
     * Returns the events of a specified stack.
     * 
     * @param describeStackEvents
     * @return
     *     returns com.amazonaws.cfn.DescribeStackEventsResponse
     */
    @WebMethod(operationName = "DescribeStackEvents", action = "DescribeStackEvents")
    @WebResult(name = "DescribeStackEventsResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackEventsResponse describeStackEvents(
        @WebParam(name = "DescribeStackEvents", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackEvents describeStackEvents);

    /**
     * Returns the description of stacks.
     * 
     * @param describeStacks
     * @return
     *     returns com.amazonaws.cfn.DescribeStacksResponse
     */
    @WebMethod(operationName = "DescribeStacks", action = "DescribeStacks")
    @WebResult(name = "DescribeStacksResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStacksResponse describeStacks(
        @WebParam(name = "DescribeStacks", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStacks describeStacks);

    /**
     * Returns summary information for stacks, optionally filtered by status.
     * 
     * @param listStacks
     * @return
     *     returns com.amazonaws.cfn.ListStacksResponse
     */
    @WebMethod(operationName = "ListStacks", action = "ListStacks")
    @WebResult(name = "ListStacksResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public ListStacksResponse listStacks(
        @WebParam(name = "ListStacks", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        ListStacks listStacks);

}
