/*
 * Defines the SOAP contract for eleven stack and template operations. Each operation is a method
 * that takes one request object and returns one response object, and every element it names is in
 * the same target namespace. CloudFormationImpl names this interface as its endpointInterface, so
 * the annotations here, not that class, decide the operation names, SOAPAction values and request
 * and response element names. The request and response classes are JAXB types whose root element
 * names match the WebParam and WebResult names given here.
 */
package com.amazonaws.cfn;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The binding is document/literal with BARE parameters, so each method must keep exactly one input
 * parameter, which is the whole SOAP body element. For example, estimateTemplateCost reads a body
 * element named EstimateTemplateCost, matching the XmlRootElement of that class. Its children
 * TemplateBody, TemplateURL and Parameters bind in that propOrder. The method answers with
 * EstimateTemplateCostResponse, whose EstimateTemplateCostResult and ResponseMetadata elements are
 * both marked required. Adding a second parameter to a method would not fit bare style. Changing
 * the namespace here without also changing each WebParam and WebResult namespace would put the
 * elements in different namespaces.
 */
@WebService(targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/", name = "CloudFormationPortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface CloudFormationPortType {


    /**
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
     * 
     * @param _getTemplate
     * @return
     *     returns com.amazonaws.cfn.GetTemplateResponse
     */
    @WebMethod(operationName = "GetTemplate", action = "GetTemplate")
    @WebResult(name = "GetTemplateResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public GetTemplateResponse getTemplate(
        @WebParam(name = "GetTemplate", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        GetTemplate _getTemplate);

    /**
     * 
     * @param _createUploadBucket
     * @return
     *     returns com.amazonaws.cfn.CreateUploadBucketResponse
     */
    @WebMethod(operationName = "CreateUploadBucket", action = "CreateUploadBucket")
    @WebResult(name = "CreateUploadBucketResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public CreateUploadBucketResponse createUploadBucket(
        @WebParam(name = "CreateUploadBucket", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        CreateUploadBucket _createUploadBucket);

    /**
     * 
     * @param _createStack
     * @return
     *     returns com.amazonaws.cfn.CreateStackResponse
     */
    @WebMethod(operationName = "CreateStack", action = "CreateStack")
    @WebResult(name = "CreateStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public CreateStackResponse createStack(
        @WebParam(name = "CreateStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        CreateStack _createStack);

    /**
     * 
     * @param _deleteStack
     * @return
     *     returns com.amazonaws.cfn.DeleteStackResponse
     */
    @WebMethod(operationName = "DeleteStack", action = "DeleteStack")
    @WebResult(name = "DeleteStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DeleteStackResponse deleteStack(
        @WebParam(name = "DeleteStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DeleteStack _deleteStack);

    /**
     * 
     * @param _validateTemplate
     * @return
     *     returns com.amazonaws.cfn.ValidateTemplateResponse
     */
    @WebMethod(operationName = "ValidateTemplate", action = "ValidateTemplate")
    @WebResult(name = "ValidateTemplateResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public ValidateTemplateResponse validateTemplate(
        @WebParam(name = "ValidateTemplate", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        ValidateTemplate _validateTemplate);

    /**
     * 
     * @param _describeStackResources
     * @return
     *     returns com.amazonaws.cfn.DescribeStackResourcesResponse
     */
    @WebMethod(operationName = "DescribeStackResources", action = "DescribeStackResources")
    @WebResult(name = "DescribeStackResourcesResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackResourcesResponse describeStackResources(
        @WebParam(name = "DescribeStackResources", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackResources _describeStackResources);

    /**
     * 
     * @param _describeStackEvents
     * @return
     *     returns com.amazonaws.cfn.DescribeStackEventsResponse
     */
    @WebMethod(operationName = "DescribeStackEvents", action = "DescribeStackEvents")
    @WebResult(name = "DescribeStackEventsResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackEventsResponse describeStackEvents(
        @WebParam(name = "DescribeStackEvents", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackEvents _describeStackEvents);

    /**
     * 
     * @param _estimateTemplateCost
     * @return
     *     returns com.amazonaws.cfn.EstimateTemplateCostResponse
     */
    @WebMethod(operationName = "EstimateTemplateCost", action = "EstimateTemplateCost")
    @WebResult(name = "EstimateTemplateCostResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public EstimateTemplateCostResponse estimateTemplateCost(
        @WebParam(name = "EstimateTemplateCost", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        EstimateTemplateCost _estimateTemplateCost);

    /**
     * 
     * @param _describeStacks
     * @return
     *     returns com.amazonaws.cfn.DescribeStacksResponse
     */
    @WebMethod(operationName = "DescribeStacks", action = "DescribeStacks")
    @WebResult(name = "DescribeStacksResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStacksResponse describeStacks(
        @WebParam(name = "DescribeStacks", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStacks _describeStacks);

    /**
     * 
     * @param _listStacks
     * @return
     *     returns com.amazonaws.cfn.ListStacksResponse
     */
    @WebMethod(operationName = "ListStacks", action = "ListStacks")
    @WebResult(name = "ListStacksResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public ListStacksResponse listStacks(
        @WebParam(name = "ListStacks", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        ListStacks _listStacks);

}
