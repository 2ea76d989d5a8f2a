package com.amazonaws.cfn;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With document/literal bare style, each operation takes one root element and returns one. The
 * element names and namespace in these annotations must match the request and response classes'
 * XmlRootElement names. Note that this namespace differs from the cloudformation namespace used in
 * the schema fragments. It extends the fuller port type of the same namespace, so the client built
 * from this interface (AWS21Client) reaches every operation.
 */
@WebService(targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/", name = "AWS21PortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AWS21PortType extends CloudFormationPortType {

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.GetTemplateResponse
     */
    @WebMethod(operationName = "GetTemplate", action = "GetTemplate")
    @WebResult(name = "GetTemplateResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public GetTemplateResponse getTemplate(
        @WebParam(name = "GetTemplate", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        GetTemplate parameters
    );

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.CreateStackResponse
     */
    @WebMethod(operationName = "CreateStack", action = "CreateStack")
    @WebResult(name = "CreateStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public CreateStackResponse createStack(
        @WebParam(name = "CreateStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        CreateStack parameters
    );

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.DeleteStackResponse
     */
    @WebMethod(operationName = "DeleteStack", action = "DeleteStack")
    @WebResult(name = "DeleteStackResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DeleteStackResponse deleteStack(
        @WebParam(name = "DeleteStack", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DeleteStack parameters
    );

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.DescribeStackResourcesResponse
     */
    @WebMethod(operationName = "DescribeStackResources", action = "DescribeStackResources")
    @WebResult(name = "DescribeStackResourcesResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackResourcesResponse describeStackResources(
        @WebParam(name = "DescribeStackResources", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackResources parameters
    );

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.DescribeStackEventsResponse
     */
    @WebMethod(operationName = "DescribeStackEvents", action = "DescribeStackEvents")
    @WebResult(name = "DescribeStackEventsResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStackEventsResponse describeStackEvents(
        @WebParam(name = "DescribeStackEvents", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStackEvents parameters
    );

    /**
     * 
     * @param parameters
     * @return
     *     returns com.amazonaws.cfn.DescribeStacksResponse
     */
    @WebMethod(operationName = "DescribeStacks", action = "DescribeStacks")
    @WebResult(name = "DescribeStacksResponse", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
    public DescribeStacksResponse describeStacks(
        @WebParam(name = "DescribeStacks", targetNamespace = "http://cfn.amazonaws.com/doc/2010-05-15/")
        DescribeStacks parameters
    );
}
