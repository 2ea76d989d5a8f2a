package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry JAXB scans to find the element types of this package; each factory method makes one
 * empty instance.
 */
@XmlRegistry
public class ObjectFactory
{
	/**
	 * A public no-argument constructor is kept so JAXB can instantiate the registry.
	 */
	public ObjectFactory()
	{
	}

	public StackResource createStackResource()
	{
		return new StackResource();
	}

	public StackEvent createStackEvent()
	{
		return new StackEvent();
	}

	public DescribeStackResourcesResponse createDescribeStackResourcesResponse()
	{
		return new DescribeStackResourcesResponse();
	}

	public Stack createStack()
	{
		return new Stack();
	}

	public DescribeStackEventsResult createDescribeStackEventsResult()
	{
		return new DescribeStackEventsResult();
	}

	public CreateStack createCreateStack()
	{
		return new CreateStack();
	}

	public DescribeStackEvents createDescribeStackEvents()
	{
		return new DescribeStackEvents();
	}

	/**
	 * Detail is a nested class of Error, so it is built through the outer class name.
	 */
	public Error.Detail createErrorDetail()
	{
		return new Error.Detail();
	}

	public GetTemplateResult createGetTemplateResult()
	{
		return new GetTemplateResult();
	}

	public ParametersEntry createParametersEntry()
	{
		return new ParametersEntry();
	}

	public ResponseMetadata createResponseMetadata()
	{
		return new ResponseMetadata();
	}

	public DescribeStackEventsResponse createDescribeStackEventsResponse()
	{
		return new DescribeStackEventsResponse();
	}

	public DescribeStacksResponse createDescribeStacksResponse()
	{
		return new DescribeStacksResponse();
	}

	public StackResources createStackResources()
	{
		return new StackResources();
	}

	public GetTemplateResponse createGetTemplateResponse()
	{
		return new GetTemplateResponse();
	}

	public Error createError()
	{
		return new Error();
	}

	public DeleteStack createDeleteStack()
	{
		return new DeleteStack();
	}

	public ErrorResponse createErrorResponse()
	{
		return new ErrorResponse();
	}

	public CreateStackResponse createCreateStackResponse()
	{
		return new CreateStackResponse();
	}

	public CreateStackResult createCreateStackResult()
	{
		return new CreateStackResult();
	}

	public DescribeStacksResult createDescribeStacksResult()
	{
		return new DescribeStacksResult();
	}

	public NotificationARNs createNotificationARNs()
	{
		return new NotificationARNs();
	}

	public DescribeStacks createDescribeStacks()
	{
		return new DescribeStacks();
	}

	public StackEvents createStackEvents()
	{
		return new StackEvents();
	}

	public Parameters createParameters()
	{
		return new Parameters();
	}

	public Outputs createOutputs()
	{
		return new Outputs();
	}

	public GetTemplate createGetTemplate()
	{
		return new GetTemplate();
	}

	public DeleteStackResponse createDeleteStackResponse()
	{
		return new DeleteStackResponse();
	}

	public DescribeStackResources createDescribeStackResources()
	{
		return new DescribeStackResources();
	}

	public Stacks createStacks()
	{
		return new Stacks();
	}

	public DescribeStackResourcesResult createDescribeStackResourcesResult()
	{
		return new DescribeStackResourcesResult();
	}

	public OutputsEntry createOutputsEntry()
	{
		return new OutputsEntry();
	}
}
