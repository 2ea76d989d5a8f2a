/*
 * Builds an XFire service model from the annotations on AWS21PortType, registers two endpoints
 * under qualified names, and hands out typed client proxies for them. The constructor calls
 * createService first, then adds each endpoint against a binding that createService created; the
 * endpoint map is filled there and only read afterwards. Each getter passes through getEndpoint,
 * which asks the shared static factory for a new proxy on each call, so changing one proxy's URL
 * leaves the registered endpoint and other proxies unchanged.
 */
package com.amazonaws.cfn;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.codehaus.xfire.client.XFireProxyFactory;

@SuppressWarnings("unchecked")
public class AWS21Client  {

    /**
     * Static, so every client instance creates its proxies through this one factory.
     */
    private static org.codehaus.xfire.client.XFireProxyFactory proxyFactory = new XFireProxyFactory();
    /**
     * Keyed by the endpoint's QName with the Endpoint as value; a lookup needs an equal namespace
     * and local part.
     */
    private java.util.HashMap endpoints = new java.util.HashMap();
    private org.codehaus.xfire.service.Service service;

    public AWS21Client() {
        // Must come first: service is null until createService runs, and the two bindings named
        // below exist only after it.
        this.createService();

        org.codehaus.xfire.service.Endpoint AWS21PortEP = service.addEndpoint(new QName("http://cfn.amazonaws.com", "AWS21Port"), new QName("http://cfn.amazonaws.com", "AWS21Binding"), "https://stackbuilder.amazonaws.com");
        endpoints.put(new QName("http://cfn.amazonaws.com", "AWS21Port"), AWS21PortEP);
        org.codehaus.xfire.service.Endpoint AWS21PortTypeLocalEndpointEP = service.addEndpoint(new QName("http://cfn.amazonaws.com", "AWS21PortTypeLocalEndpoint"), new QName("http://cfn.amazonaws.com", "AWS21PortTypeLocalBinding"), "xfire.local://AWS21");
        endpoints.put(new QName("http://cfn.amazonaws.com", "AWS21PortTypeLocalEndpoint"), AWS21PortTypeLocalEndpointEP);

    }

    public Object getEndpoint(org.codehaus.xfire.service.Endpoint endpoint) {
        try {
            // Builds a proxy from the endpoint's binding and URL; the checked
            // MalformedURLException is rethrown as an unchecked XFireRuntimeException.
            return proxyFactory.create(endpoint.getBinding(), endpoint.getUrl());
        } catch (java.net.MalformedURLException e) {
            throw new org.codehaus.xfire.XFireRuntimeException("Invalid URL", e);
        }
    }

    public Object getEndpoint(QName endpointName) {
        org.codehaus.xfire.service.Endpoint endpoint = (org.codehaus.xfire.service.Endpoint)endpoints.get(endpointName);
        // An unregistered name fails here instead of returning a null proxy.
        if (endpoint == null) {
            throw new IllegalStateException("No such endpoint!");
        }
        return getEndpoint(endpoint);
    }

    public java.util.Collection getEndpoints() {
        return endpoints.values();
    }

    private void createService() {
        org.codehaus.xfire.transport.TransportManager tm = org.codehaus.xfire.XFireFactory.newInstance().getXFire().getTransportManager();
        HashMap props = new HashMap();
        // Lets annotations placed on the interface itself be read when the service model is built.
        props.put("annotations.allow.interface", true);
        org.codehaus.xfire.annotations.AnnotationServiceFactory asf = new org.codehaus.xfire.annotations.AnnotationServiceFactory(new org.codehaus.xfire.annotations.jsr181.Jsr181WebAnnotations(), tm, new org.codehaus.xfire.aegis.AegisBindingProvider(new org.codehaus.xfire.jaxb2.JaxbTypeRegistry()));
        // Turns off automatic bindings, so the service has only the two SOAP 1.1 bindings created
        // explicitly below.
        asf.setBindingCreationEnabled(false);
        service = asf.create(com.amazonaws.cfn.AWS21PortType.class, props);
        // The binding QNames here must equal the ones the constructor passes to addEndpoint.
        asf.createSoap11Binding(service, new QName("http://cfn.amazonaws.com", "AWS21PortTypeLocalBinding"), "urn:xfire:transport:local");
        asf.createSoap11Binding(service, new QName("http://cfn.amazonaws.com", "AWS21Binding"), "http://schemas.xmlsoap.org/soap/http");

    }

    public com.amazonaws.cfn.AWS21PortType getAWS21Port() { 
        return (com.amazonaws.cfn.AWS21PortType)getEndpoint(new QName("http://cfn.amazonaws.com", "AWS21Port"));
    }

    public com.amazonaws.cfn.AWS21PortType getAWS21Port(String address) { 
        com.amazonaws.cfn.AWS21PortType proxy = getAWS21Port();
        // Changes the URL on this new proxy's client only; the stored endpoint keeps its default
        // address.
        org.codehaus.xfire.client.Client.getInstance(proxy).setUrl(address);
        return proxy;
    }

    public com.amazonaws.cfn.AWS21PortType getAWS21PortTypeLocalEndpoint() { 
        return (com.amazonaws.cfn.AWS21PortType)getEndpoint(new QName("http://cfn.amazonaws.com", "AWS21PortTypeLocalEndpoint"));
    }

    public com.amazonaws.cfn.AWS21PortType getAWS21PortTypeLocalEndpoint(String address) { 
        com.amazonaws.cfn.AWS21PortType proxy = getAWS21PortTypeLocalEndpoint();
        org.codehaus.xfire.client.Client.getInstance(proxy).setUrl(address);
        return proxy;
    }

}
