/*
 * Builds one Command object from a list of DOM elements that hold command-line command
 * definitions. createCommandFromElements makes two passes: the first collects every
 * commonparameters group from all elements into commonParamMap and contextMap, and the second adds
 * command configs, output descriptions, column handlers and version info from each element. The
 * two maps are instance state shared between the passes, so a paraminclude can name a group
 * declared in any input element, and a reused helper still holds groups from earlier calls.
 * Parameter parsing goes from each param element down into options, environment variables,
 * defaults, references and map settings, and each of these is read by its own method. Attributes
 * are read with getAttribute, which yields an empty string when an attribute is absent, and the
 * helpers turn that into null, false, -1 or a fixed default.
 */
package amazon.fws.clicommando.config.importer;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.ColumnConfig;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ConfirmConfig;
import amazon.fws.clicommando.config.DefaultConfig;
import amazon.fws.clicommando.config.EnvironmentVariableConfig;
import amazon.fws.clicommando.config.LoadedClassConfig;
import amazon.fws.clicommando.config.MapConfig;
import amazon.fws.clicommando.config.MapKeyConfig;
import amazon.fws.clicommando.config.MapTransConfig;
import amazon.fws.clicommando.config.OptionConfig;
import amazon.fws.clicommando.config.OutputDescriptionConfig;
import amazon.fws.clicommando.config.OutputFormatConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.config.ProcessorConfig;
import amazon.fws.clicommando.config.ValueReferenceConfig;
import amazon.fws.clicommando.config.VersionInfoConfig;
import amazon.fws.clicommando.config.XsltColumnHandlerConfig;
import amazon.fws.clicommando.util.StringUtils;
import amazon.fws.clicommando.util.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomImportHelper {
    private static final String MINSIZE = "minsize";
    private static final String APIVERSION = "apiversion";
    private static final String BUILD = "build";
    private static final String SERVICE = "service";
    private static final String VERSIONINFO = "versioninfo";
    private static final String EMPTY_RESPONSE = "empty-response";
    private static final String TITLE = "title";
    private static final String HELPREF = "helpref";
    private static final String ORDINAL_START = "ordinal-start";
    private static final String TRANSLATION = "translation";
    private static final String MAP_TRANSLATION = "map-translation";
    private static final String MAP = "map";
    private static final String MAP_KEYS = "keys";
    private static final String MAP_ORDINAL_START = "map-ordinal-start";
    private static final String IGNORE_IN_SYNOPSIS = "ignore-in-synopsis";
    private static final String TRUE  = "true";
    private static final String COLUMNHANDLER = "columnhandler";
    private static final String TABLENAME = "tablename";
    private static final String TARGET = "target";
    private static final String LIST = "list";
    private static final String COLSIZE = "colsize";
    private static final String SOURCE = "source";
    private static final String HEADER = "header";
    private static final String COLUMN = "column";
    private static final String OUTPUTDESCRIPTION = "outputdescription";
    private static final String SHORT_OPT = "short.opt";
    private static final String LONG_OPT = "long.opt";
    private static final String INDEX = "index";
    private static final String OPTION = "option";
    private static final String OPTIONAL_VALUE = "optional-value";
    private static final String ENTRY_SEPARATOR = "entry-separator";
    private static final String KEY_VALUE_SEPARATOR = "key-value-separator";
    private static final String MAP_ENTRY_SEPARATOR = "map-entry-separator";
    private static final String VALUE_QUOTE_CHAR = "value-quote-char";
    private static final String ENVVAR = "envvar";
    private static final String VARNAME = "varname";
    private static final String VALUE = "value";
    private static final String DEFAULT = "default";
    private static final String REQUIRED = "required";
    private static final String TYPE = "type";
    private static final String DIRECTIVE = "directive";
    private static final String SECURE_INPUT = "secure-input";
    private static final String MAX_VALUE_SIZE = "max-value-size";
    private static final String PROMPT = "prompt";
    private static final String PARAM = "param";
    private static final String REF = "ref";
    private static final String PARAMINCLUDE = "paraminclude";
    private static final String PROCESSOR = "processor";
    private static final String CLASS = "class";
    private static final String PROCESSOR_CONFIG = "processor.config";

    private static final String EXECUTIONCONTROLLER = "execution-controller";
    private static final String CUSTOM_PARAM = "param-custom-processor";
    private static final String DESCRIPTOR = "descriptor";
    private static final String FORMATTER = "formatter";
    private static final String ALIAS = "alias";
    private static final String COMMAND = "command";
    private static final String NAME = "name";
    private static final String SAME_AS = "same-as";
    private static final String COMMONPARAMETERS = "commonparameters";

    private static final String REFERENCE = "reference";
    private static final String NONEMPTY = "nonEmpty";

    private static final String ENCODE = "encode";

    /**
     * Maps a common parameter group name to every commonparameters element with that name, across
     * all input elements; readCommonParams fills it and addIncludedParamsTo reads it.
     */
    private HashMap<String, List<Element>> commonParamMap = null;
    /**
     * Maps each group name to its title attribute, and that title becomes the context of every
     * param included from the group.
     */
    private HashMap<String, String> contextMap = null;

    public DomImportHelper() {
        this.commonParamMap = new HashMap<>();
        this.contextMap = new HashMap<>();
    }

    /**
     * Groups must be read from every element before any command is built, because a paraminclude
     * in the first element may name a group declared in a later one; merging the two loops would
     * make such a reference throw.
     */
    public Command createCommandFromElements(List<Element> commands) {
        Command cmd = new Command();
        for (Element doc : commands) {
            readCommonParams(doc);
        }
        for (Element doc : commands) {
            addCommandCfgsTo(cmd,doc);
            addOutputDescTo(cmd,doc);
            addColumnHandlersTo(cmd,doc);
            addVersionInfoTo(cmd,doc);
        }
        return cmd;
    }

    private void addVersionInfoTo(Command command, Element doc) {
        // getElementsByTagName matches descendants at any depth, in document order, so setVersion
        // is called once for each versioninfo found anywhere under doc.
        NodeList versionInfos = doc.getElementsByTagName(VERSIONINFO);
        for (int i = 0; i < versionInfos.getLength(); i++) {
            if (versionInfos.item(i) instanceof Element) {
                Element verInfo = (Element) versionInfos.item(i);
                VersionInfoConfig ver = new VersionInfoConfig(verInfo.getAttribute(SERVICE),verInfo.getAttribute(BUILD),verInfo.getAttribute(APIVERSION) );
                command.setVersion(ver);
            }
        }

    }

    private void addColumnHandlersTo(Command command, Element doc) {
        NodeList colHandlers = doc.getElementsByTagName(COLUMNHANDLER);
        for (int i = 0; i < colHandlers.getLength(); i++) {
            if (colHandlers.item(i) instanceof Element) {
                Element hand = (Element) colHandlers.item(i);
                // Requires at least two child nodes under the handler, because its body is the
                // node value of the child at index 1 and not of the first child.
                XsltColumnHandlerConfig xHandler = new XsltColumnHandlerConfig( hand.getAttribute(NAME),hand.getChildNodes().item(1).getNodeValue() );
                command.addColumnHandler(xHandler);
            }
        }

    }

    private void addOutputDescTo(Command command, Element doc) {
        NodeList outDescs = doc.getElementsByTagName(OUTPUTDESCRIPTION);
        for (int i = 0; i < outDescs.getLength(); i++) {
            if (outDescs.item(i) instanceof Element) {
                Element out = (Element) outDescs.item(i);
                // Absent name, tablename, helpref or empty-response attributes reach the config as
                // empty strings, not null.
                OutputDescriptionConfig outDesc = new OutputDescriptionConfig(out.getAttribute(NAME),out.getAttribute(TABLENAME),out.getAttribute(HELPREF),out.getAttribute(EMPTY_RESPONSE) );

                // Columns and formatters are both searched among all descendants of this
                // outputdescription element.
                addColumnsToDescription(out , outDesc);
                addOutput(outDesc,out);
                command.addOutputDescription(outDesc);
            }
        }
    }

    private void addColumnsToDescription(Element out, OutputDescriptionConfig outDesc) {
        NodeList columns = out.getElementsByTagName(COLUMN);
        for (int i = 0; i < columns.getLength(); i++) {
            if (columns.item(i) instanceof Element) {
                Element col = (Element) columns.item(i);
                // A missing colsize or minsize becomes -1; for example colsize="20" with no
                // minsize gives maxSize 20 and minSize -1, and a non-numeric value throws
                // NumberFormatException.
                Integer maxSize = StringUtils.isEmpty( col.getAttribute( COLSIZE )) ? -1 : Integer.parseInt( col.getAttribute( COLSIZE ));
                Integer minSize = StringUtils.isEmpty( col.getAttribute( MINSIZE )) ? -1 : Integer.parseInt( col.getAttribute( MINSIZE ));
                // An absent sort attribute is passed as null, and the list attribute is handed to
                // ColumnListType.parse as is, which means an empty string when absent.
                ColumnConfig column = new ColumnConfig(
	                								col.getAttribute(HEADER), 
	                								col.getAttribute( SOURCE ), 
	                								col.getAttribute( TYPE ),
	                								maxSize,
	                								minSize,
	                								ColumnConfig.ColumnListType.parse( col.getAttribute( LIST )),
	                								getTagValue(col, "sort"), 
	                								getTagBoolean(col, NONEMPTY));
                outDesc.addColumn(column);
            }
        }
    }

    /**
     * An absent or empty attribute becomes null through getTagValue, and Boolean.parseBoolean
     * reads null as false; only "true" in any letter case gives true.
     */
    private boolean getTagBoolean( Element opt, String tagName )
    {
       return Boolean.parseBoolean( getTagValue( opt, tagName ) );
    }

    /**
     * Groups that share a name, in one element or in several, are appended to one list, so a
     * single include pulls in all of them.
     */
    private void readCommonParams( Element doc ) {
        NodeList commons = doc.getElementsByTagName( COMMONPARAMETERS );
        for (int i = 0; i < commons.getLength(); i++) {
            if (commons.item(i) instanceof Element) {
            	Element common = (Element) commons.item(i);
            	final String name = common.getAttribute(NAME) ;
            	List<Element> elements = commonParamMap.get(name);
                if(elements != null){
                	elements.add(common);
                }else{
                	List<Element> elems = new ArrayList<Element>();
                	elems.add(common);
                    commonParamMap.put(name, elems);
                }
                // The title is stored under the group name on every match, so the last element
                // read with that name decides the title.
                contextMap.put(common.getAttribute( NAME ), common.getAttribute( TITLE ) );
            }
        }       
    }

    /**
     * Each command element yields one CommandConfig, and its included common params are added
     * before the params declared on the command itself.
     */
    private void addCommandCfgsTo(Command command, Element doc) {
        NodeList cmds = doc.getElementsByTagName(COMMAND);
        for (int i = 0; i < cmds.getLength(); i++) {
            if (cmds.item(i) instanceof Element) {
                Element cmd = (Element) cmds.item(i);
               CommandConfig cc = new CommandConfig(cmd.getAttribute(NAME), cmd.getAttribute(ALIAS), cmd.getAttribute(HELPREF));
               addIncludedParamsTo(cc,cmd);
               // An empty context marks params declared directly on the command, while included
               // params carry their group's title.
               addParametersTo(cc,cmd,"");
               addProcessorDir(cc,cmd);
               addController(cc, cmd);
               addParamCustomProcessor(cc, cmd);
               addOutput(cc,cmd);
               addConfirms(cc,cmd);

                command.addCommandConfig(cc);
            }
        }        
    }

    private void addConfirms( CommandConfig cc, Element cmd ) {
        // setConfirmation is called once for each confirm descendant, in document order; the
        // challenge is empty when the attribute is absent, and the message is the element's text.
        NodeList confirms = cmd.getElementsByTagName( "confirm" );
        for ( int i = 0; i < confirms.getLength(); i++ ) {
            if (confirms.item(i) instanceof Element) {
                Element confirm = (Element) confirms.item(i);
                ConfirmConfig confirmation = new ConfirmConfig( confirm.getAttribute("challenge"),XmlUtils.getTextFromNode( confirm ) );
                cc.setConfirmation(confirmation);
            }
        }

    }

    /**
     * Sets one output config on a command for each formatter descendant; the overload below reads
     * the same attributes but adds each formatter as a table of an output description.
     */
    private void addOutput(CommandConfig cc, Element cmd) {
        NodeList formatters = cmd.getElementsByTagName(FORMATTER);
        for (int i = 0; i < formatters.getLength(); i++) {
            if (formatters.item(i) instanceof Element) {
                Element formatter = (Element) formatters.item(i);
                // nonEmpty is true only for "true" in any letter case, and a missing target or
                // descriptor is passed as an empty string.
                OutputFormatConfig form = new OutputFormatConfig(formatter.getAttribute(TARGET),formatter.getAttribute(DESCRIPTOR), Boolean.parseBoolean(formatter.getAttribute(NONEMPTY)) );
                cc.setOutputConfig(form);
            }
        }
    }
    private void addOutput(OutputDescriptionConfig outDesc, Element cmd) {
        NodeList formatters = cmd.getElementsByTagName(FORMATTER);
        for (int i = 0; i < formatters.getLength(); i++) {
            if (formatters.item(i) instanceof Element) {
                Element formatter = (Element) formatters.item(i);
                OutputFormatConfig form = new OutputFormatConfig(formatter.getAttribute(TARGET),formatter.getAttribute(DESCRIPTOR), Boolean.parseBoolean(formatter.getAttribute(NONEMPTY)) );
                outDesc.addTable(form);
            }
        }
    }

    /**
     * Only direct children of the command are checked, unlike the descendant searches elsewhere,
     * so a processor nested deeper is not picked up.
     */
    private void addProcessorDir(CommandConfig cc, Element cmd) {
        NodeList processes = cmd.getChildNodes();
        for (int i = 0; i < processes.getLength(); i++) {
            if (processes.item(i) instanceof Element) {
                Element processor = (Element)processes.item(i);
                if(processor.getNodeName().equals(PROCESSOR)){
                    // Only the first processor.config descendant is used; without one the config
                    // map is passed as null and not as an empty map.
                    Element configElem = (Element)processor.getElementsByTagName(PROCESSOR_CONFIG).item(0);
                    Map<String, String> configMap = null;
                    if(configElem != null) { configMap = makeMap(configElem); }
                    ProcessorConfig proc = new ProcessorConfig(processor.getAttribute(CLASS), configMap);
                    cc.setProcessor(proc);
                }
            }
        }
    }

    private void addController(CommandConfig cc, Element cmd)
    {
        // Receives null when the command has no direct execution-controller child.
        LoadedClassConfig executionController = addLoadedClassConfig( cc, cmd, EXECUTIONCONTROLLER );
       cc.setExecutionControlConfig( executionController );
    }

    private void addParamCustomProcessor( CommandConfig cc, Element cmd )
   {
     LoadedClassConfig paramProcessor = addLoadedClassConfig( cc, cmd, CUSTOM_PARAM );
     cc.setCustomParamProcessingConfig( paramProcessor );
   }

   /**
    * Returns a config for the first direct child named elementName, reading its settings from the
    * first descendant named elementName plus ".config" (for example execution-controller.config);
    * returns null when no such child exists.
    */
   private LoadedClassConfig addLoadedClassConfig( CommandConfig cc, Element cmd, String elementName ) {
      NodeList processes = cmd.getChildNodes();
        for (int i = 0; i < processes.getLength(); i++) {
            if (processes.item(i) instanceof Element) {
               Element processor = (Element) processes.item(i);
               if (processor.getNodeName().equals( elementName ) ) {

                    Element configElem = (Element) processor
                       .getElementsByTagName( elementName + ".config" ).item(0);
                    Map<String, String> configMap = null;
                    if(configElem != null) { configMap = makeMap(configElem); }
                    return new LoadedClassConfig(processor.getAttribute(CLASS), configMap);
                }
            }
        }
        return null;
   }

    /**
     * Each attribute of the config element becomes one map entry from name to value; child
     * elements and text are not read, and an element with no attributes gives an empty map.
     */
    private Map<String, String> makeMap(Element configElem) {
        Map<String, String> map = new HashMap<>();
        NamedNodeMap nodes = configElem.getAttributes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Attr) {
                Attr attr = (Attr) nodes.item(i);
                map.put(attr.getName(), attr.getValue());
            }
        }
        return map;
    }

    /**
     * An include that names an unknown group stops the whole import with IllegalArgumentException;
     * a known group is expanded once for each commonparameters element listed under its name, with
     * the group title as context.
     */
    private void addIncludedParamsTo(CommandConfig cc, Element cmd) {
        NodeList includes = cmd.getElementsByTagName( PARAMINCLUDE );
        for (int i = 0; i < includes.getLength(); i++) {
            if (includes.item(i) instanceof Element) {
                Element includeRef = (Element) includes.item(i);
                String incName = includeRef.getAttribute( REF );
                if(!commonParamMap.containsKey(incName)){
                	throw new IllegalArgumentException("This file tried to reference common param group '" + incName + "' which doesn't exist");
                }
                List<Element> elements = commonParamMap.get(incName);
                if(elements!=null){
                	for(Element include : elements){
                    	String title =contextMap.get(incName);
                    	addParametersTo(cc,include,title);
                    }
                }
            }
        }
   }

    /**
     * Every param descendant of the given element becomes one ParamConfig tagged with the context,
     * which is empty for a command's own params and a group title for included ones.
     */
    private void addParametersTo(CommandConfig cc, Element cmd, String context) {
        NodeList params = cmd.getElementsByTagName(PARAM);
        for (int i = 0; i < params.getLength(); i++) {
            if (params.item(i) instanceof Element) {
                Element param = (Element) params.item(i);
                // Each flag is false when its attribute is absent or empty and is otherwise true
                // only for "true" in any letter case; for example directive="yes" gives false.
                Boolean directive = StringUtils.isEmpty( param.getAttribute( DIRECTIVE ) ) ? false : Boolean.parseBoolean( param.getAttribute(DIRECTIVE) );
                Boolean secureInput = StringUtils.isEmpty( param.getAttribute( SECURE_INPUT ) ) ? false : Boolean.parseBoolean( param.getAttribute(SECURE_INPUT) );
                Boolean undoc = StringUtils.isEmpty( param.getAttribute("undocumented" ) ) ? false : Boolean.parseBoolean( param.getAttribute("undocumented" ) );
                Boolean noXmlMember = StringUtils.isEmpty( param.getAttribute( "noxmlmember" ) ) ? false : Boolean.parseBoolean( param.getAttribute("noxmlmember" ) );
                Boolean nullable = StringUtils.isEmpty( param.getAttribute("nullable") ) ? false : Boolean.parseBoolean( param.getAttribute("nullable" ) );

                // An absent same-as becomes null instead of an empty string.
                String sameAs = param.getAttribute(SAME_AS);
                sameAs = StringUtils.isEmpty(sameAs) ? null : sameAs;

                // Defaults to ParamConfig.DEF_MAX_VALUE_SIZE when absent. A non-numeric value throws
                // NumberFormatException.
                int maxValueSize = StringUtils.isEmpty( param.getAttribute( MAX_VALUE_SIZE ) ) ? ParamConfig.DEF_MAX_VALUE_SIZE : Integer.parseInt(param.getAttribute(MAX_VALUE_SIZE));

                // required uses parseBoolean directly, so absent means false; prompt falls back to
                // an empty string, while encode is passed as is and is empty when absent.
                ParamConfig pc = new ParamConfig(
                                             param.getAttribute(NAME), 
                                             sameAs,
                                             param.getAttribute(TYPE),
                                             Boolean.parseBoolean( param.getAttribute( REQUIRED ) ),
                                             directive, 
                                             context, 
                                             secureInput, 
                                             maxValueSize,
                                             StringUtils.isEmpty( param.getAttribute( PROMPT ) ) ? "" : param.getAttribute(PROMPT),
                                             undoc,
                                             noXmlMember,
                                             nullable,
                                             param.getAttribute( ENCODE ));
                // Sub-settings are attached after construction, and each helper searches all
                // descendants of this param element.
                addOptionsTo(pc,param);
                addEnvironTo(pc,param);
                addDefaultTo(pc,param);
                addReferenceTo( pc, param );
                addMapConfigTo( pc, param );
                cc.addParameter(pc);
            }
        }

    }

   /**
    * Every attribute on each reference element is copied into the param's existing
    * ValueReferenceConfig: an attribute named type, in any letter case, sets the type and all
    * other attributes become named arguments, so <reference type="file" path="x"/> sets type file
    * and argument path=x.
    */
   private void addReferenceTo( ParamConfig pc, Element param ){
        NodeList references = param.getElementsByTagName(REFERENCE);
        ValueReferenceConfig valueReferenceConfig = pc.getValueReferenceConfig();
        for (int i = 0; i < references.getLength(); i++) {
           if(references.item(i) instanceof Element){
              Element ref = (Element) references.item(i);

              NamedNodeMap attributes = ref.getAttributes();
              for (int j = 0; j < attributes.getLength(); j++) {
                Node attributeNode = attributes.item(j);
                String name = attributeNode.getNodeName();
                String value = attributeNode.getNodeValue();
                if ( "type".equalsIgnoreCase( name ) ) {
                  valueReferenceConfig.setType(value);
                } else {
                  valueReferenceConfig.setArgument( name, value );
                }
              }
           }
        }
   }

   /**
    * Writes into the MapConfig the param already holds, and a missing map-ordinal-start falls back
    * to "1".
    */
   private void addMapConfigTo( ParamConfig pc, Element param ) {
      NodeList maps = param.getElementsByTagName(MAP);

      MapConfig mapConfig = pc.getMapConfig();
      for ( int i = 0; i < maps.getLength(); i++ ) {
        if ( maps.item( i ) instanceof Element ) {
          Element map = (Element) maps.item( i );
          String mapOrdinalStart = map.getAttribute(MAP_ORDINAL_START);
          mapOrdinalStart = StringUtils.isEmpty(mapOrdinalStart) ? "1" : mapOrdinalStart;
          if (mapOrdinalStart != null)
             mapConfig.setOrdinalStart(mapOrdinalStart);

          addMapTranslationTo(mapConfig, map);
          addKeysTo(mapConfig, map);
        }
      }
   }

   /**
    * Each element child of a map-translation becomes a MapTransConfig keyed by the MapType parsed
    * from the child's tag name, with an ordinal start that defaults to 1 and is converted by
    * StringUtils.toInteger; for example ordinal-start="0" gives 0.
    */
   private void addMapTranslationTo( MapConfig mc, Element param ) {
      NodeList mapTs = param.getElementsByTagName(MAP_TRANSLATION);
      for ( int i = 0; i < mapTs.getLength(); i++ ) {
        if ( mapTs.item( i ) instanceof Element ) {
          Element mapT = (Element) mapTs.item( i );
          NodeList trans = mapT.getChildNodes();
          for ( int j = 0; j < trans.getLength(); j++ ) {
            if ( trans.item(j) instanceof Element ) {
              Element tran = (Element) trans.item( j );
              String ordinalStart = tran.getAttribute( ORDINAL_START );
              ordinalStart = StringUtils.isEmpty(ordinalStart) ? "1" : ordinalStart;

               MapTransConfig mtc = new MapTransConfig( tran
                        .getAttribute( TRANSLATION ), StringUtils.toInteger( ordinalStart ));
              MapTransConfig.MapType type = MapTransConfig.MapType.parse(tran.getNodeName());
              mc.setMapTrans(type, mtc);
            }
         }
      }
    }

   }

   /**
    * A keys element with ignore-in-synopsis exactly "true" flags the whole map, and each element
    * child of keys becomes one MapKeyConfig whose required value is passed on as a string.
    */
   private void addKeysTo( MapConfig mc, Element param ) {

    NodeList keysNodes = param.getElementsByTagName(MAP_KEYS);
      for ( int i = 0; i < keysNodes.getLength(); i++ ) {
        if ( keysNodes.item( i ) instanceof Element ) {
          Element keysNode = (Element) keysNodes.item(i);
          if (TRUE.equals(keysNode.getAttribute(IGNORE_IN_SYNOPSIS))){
            mc.setIgnoreKeysInSynopsis(Boolean.TRUE);
          }
          NodeList keys = keysNode.getChildNodes();
          for (int j = 0; j < keys.getLength(); j++) {
            if (keys.item(j) instanceof Element) {
              Element key = (Element) keys.item(j);
              String name = key.getAttribute(NAME);
              String translation = key.getAttribute(TRANSLATION);
              String required = key.getAttribute(REQUIRED);
              // The wildcard key name * is always optional and never has a translation, whatever
              // its attributes say.
              if ("*".equals( name )) {
                required = "false";
                translation = "";
              }

              MapKeyConfig mkc = new MapKeyConfig( name, translation,
                           required);
              mc.setKey(mkc);
            }
         }
      }
    }
   }

   /**
    * setDefaultValue is called once for each default descendant, with its value attribute, which
    * is empty when absent.
    */
   private void addDefaultTo(ParamConfig pc, Element param) {
        NodeList defaults = param.getElementsByTagName(DEFAULT);
        for (int i = 0; i < defaults.getLength(); i++) {
            if (defaults.item(i) instanceof Element) {
                Element def = (Element) defaults.item(i);
                DefaultConfig defl = new DefaultConfig(def.getAttribute(VALUE));
                pc.setDefaultValue(defl);
            }
        }        
    }

    /**
     * setEnvVarValue is called once for each envvar descendant, with its varname attribute, which
     * is empty when absent.
     */
    private void addEnvironTo(ParamConfig pc, Element param) {
        NodeList envvars = param.getElementsByTagName(ENVVAR);
        for (int i = 0; i < envvars.getLength(); i++) {
            if (envvars.item(i) instanceof Element) {
                Element envV = (Element) envvars.item(i);
                EnvironmentVariableConfig eVar = new EnvironmentVariableConfig(envV.getAttribute(VARNAME));
                pc.setEnvVarValue(eVar);
            }
        }
    }

    /**
     * Each option descendant appends one OptionConfig to the param's option list, so one param can
     * have several options.
     */
    private void addOptionsTo(ParamConfig pc, Element param) {
        NodeList options = param.getElementsByTagName(OPTION);
        for (int i = 0; i < options.getLength(); i++) {
            if (options.item(i) instanceof Element) {
                Element opt = (Element) options.item(i);
                // An absent or empty index becomes null; otherwise it is parsed, so index="2"
                // gives 2 and a non-numeric value throws NumberFormatException.
                Integer idx = StringUtils.isEmpty(getTagValue( opt, INDEX ) )?null:Integer.valueOf(Integer.parseInt(opt
                            .getAttribute(INDEX)));
                String longOpt = getTagValue(opt, LONG_OPT);
                String shortOpt = getTagValue(opt, SHORT_OPT);
                String val = getTagValue( opt, VALUE );
                // The entry, key-value and map-entry separators and the quote char each become
                // null when their attribute is absent or empty.
                String valueSeparator = opt.getAttribute(ENTRY_SEPARATOR);
                if (valueSeparator.equals("")){
                   valueSeparator = null;
                }
                String keyValueSeparator = opt.getAttribute(KEY_VALUE_SEPARATOR);
                if (keyValueSeparator.equals("")){
                   keyValueSeparator = null;
                }
                String mapEntrySeparator = opt.getAttribute(MAP_ENTRY_SEPARATOR);
                if (mapEntrySeparator.equals("")){
                   mapEntrySeparator = null;
                }
                String valueQuoteChar = opt.getAttribute(VALUE_QUOTE_CHAR);
                if ("".equals(valueQuoteChar)){
                  valueQuoteChar = null;
                }
                String optionalValue = getTagValue(opt, OPTIONAL_VALUE);

                OptionConfig opcfg = new OptionConfig(longOpt, shortOpt, val, idx, valueSeparator, keyValueSeparator, mapEntrySeparator, optionalValue, valueQuoteChar);
                pc.getOptions().add(opcfg);
            }
        }
    }

   /**
    * Returns the attribute value, or null when it is absent or empty, because getAttribute returns
    * an empty string for a missing attribute.
    */
   private String getTagValue(Element opt, String tagName){
        return StringUtils.isEmpty(opt.getAttribute(tagName))?null:opt.getAttribute(tagName);
    }
}
