package amazon.fws.clicommando.processors.execution;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.util.StringUtils;
import amazon.fws.clicommando.util.XmlUtils;
import amazon.fws.clicommando.validators.ParamValidator;
import amazon.fws.clicommando.validators.UnsignedLongParamValidator;

import java.util.Map;

/**
 * This class is an example "process" type of class that can be used to do
 * looping with commands based on a marker response in the response.
 *
 * Assuming a command has a parameter to specify what will be returned
 * and a parameter to use to tell the command where to start return values.
 *
 * Sets and iterates on that data until all the data is returned.
 *
 */
public class MarkerIteratorExecutionController extends ExecutionController {
    // The tag for where we want to set the fetch records minimum
    public final static String FETCH_MIN_TAG = "fetch.min";
    // The tag for where we want to set the fetch records maximum
    public final static String FETCH_MAX_TAG = "fetch.max";
    // The tag for how to get the max records value
    public final static String MAXRECORDS_TAG = "MaxRecords";
    // Tag for putting away the marker value
    public final static String MARKER_TAG = "Marker";
    // Tag for holding the parameter for showing the headers of the result
    // Headers are pre-pended to the results and come out every loop so we make sure they are
    // only printed out once - aka the first time
    public final static String SHOWHEADERS_TAG = "DisplayHeaders";

    // Tag identifying where in the config object we can get the marker response value
    public final static String MARKER_RESPONSE_XPATH_TAG = "marker-response-xpath";
    // Stores the configured name for the marker parameter
    public final static String MARKER_PARAMETER = "marker-parameter";
    // Config name for the tag we use to define Max Records for the command
    public final static String MAXRECORDS_PARAMETER = "maxrecords-parameter";
    // Name of the optional parameter to turn on/off the display of headers
    public final static String SHOWHEADERS_PARAMETER = "showheaders-parameter";
    // Attribute name for the delay between iterations
    public final static String ITERATION_DELAY = "iteration-delay";
    // Stores the # of records left to return
    public final static String RECORDS_LEFT_KEY = "records-left";

    /**
     * Replaced from the command on every call to process, so all state between iterations is kept
     * in the command's user data.
     */
    Map<String, Object> userData;
    // private storage for the configured tag for marker
    private String newMarkerTag;
    // private storage for the configured tag for max records
    private String newMaxRecordsTag;

    // This method is called multiple times over the life of a command
    @Override
    public Command process(Command command) throws CliCommandoException {
        userData = command.getUserData();
        // Update the data for this loop (metrics - etc)
        updateUserData(command);
        // Based on the data - setup the next iteration
        setupNextIteration(command);
        return command;
    }

    private void updateUserData(Command command) {
        // this value is only filled after the 1st call - so....
        if (userData.get(RECORDS_LEFT_KEY) == null) {
            loadUserData(command, userData);
        } else {
            loadFromResponse(command);
        }
    }

    private void loadUserData(Command command, Map<String, Object> userData) {
        // Loading user data into the user data table on the command object.
        // It is used throughout the loop.

        String markerParameter = getConfig().get(MARKER_PARAMETER);
        if (StringUtils.isEmpty(markerParameter)) {
            newMarkerTag = MARKER_TAG;
        } else {
            newMarkerTag = markerParameter;
        }
        userData.put(MARKER_PARAMETER, newMarkerTag);

        String maxrecordsParameter = getConfig().get(MAXRECORDS_PARAMETER);

        if (StringUtils.isEmpty(maxrecordsParameter)) {
            newMaxRecordsTag = MAXRECORDS_TAG;
        } else {
            newMaxRecordsTag = maxrecordsParameter;
        }
        userData.put(MAXRECORDS_PARAMETER, newMaxRecordsTag);

        // Attempting to validate and convert the fetch values into numbers
        // and throw appropriate exceptions
        ParamValidator<Long> longValidator = new UnsignedLongParamValidator();
        Long minFetch;
        Long maxFetch;
        try {
            userData.put(FETCH_MIN_TAG, longValidator.validate(getConfig().get(FETCH_MIN_TAG)));
            userData.put(FETCH_MAX_TAG, longValidator.validate(getConfig().get(FETCH_MAX_TAG)));
            minFetch = (Long) userData.get(FETCH_MIN_TAG);
            maxFetch = (Long) userData.get(FETCH_MAX_TAG);
        } catch (CliCommandoException e) {
            throw new ConfigurationErrorException(
                    "Problem with fetch values ("
                    + e.getMessage()
                    + ")"
                    + " - " + FETCH_MIN_TAG + ": " + getConfig().get(FETCH_MIN_TAG)
                    + " " + FETCH_MAX_TAG + ": " + getConfig().get(FETCH_MAX_TAG));
        }

        // The fetch maximum must be strictly larger than the minimum. calcNextFetchSize relies on
        // this to make progress when it holds back minFetch.
        if (maxFetch <= minFetch) {
            throw new ConfigurationErrorException(
                    FETCH_MAX_TAG
                    + " must be bigger than "
                    + FETCH_MIN_TAG
                    + " Min: " + minFetch + " Max: " + maxFetch);
        }

        String maxRecordsValue = getMaxRecordsValue(command);
        Long maxRecords;

        if (StringUtils.isEmpty(maxRecordsValue)) {
            // With no max records value, there is no limit on the total, so iteration stops only
            // when the marker runs out.
            maxRecords = Long.MAX_VALUE;
        } else {
            maxRecords = longValidator.validate(maxRecordsValue);
        }

        userData.put(newMaxRecordsTag, maxRecords);
        userData.put(RECORDS_LEFT_KEY, maxRecords);

        String markerResponseXpathTag = getConfig().get(MARKER_RESPONSE_XPATH_TAG);
        userData.put(
                MARKER_RESPONSE_XPATH_TAG,
                StringUtils.isEmpty(markerResponseXpathTag)
                        ? ("//" + newMarkerTag) : markerResponseXpathTag);

        String displayHeadersTag = getConfig().get(SHOWHEADERS_PARAMETER);
        userData.put(
                SHOWHEADERS_PARAMETER,
                StringUtils.isEmpty(displayHeadersTag)
                        ? SHOWHEADERS_TAG : displayHeadersTag);

        // The delay is stored only when configured. Otherwise setIterationDelay receives null.
        if (getConfig().containsKey(ITERATION_DELAY)) {
            Long iterationDelay = longValidator.validate(getConfig().get(ITERATION_DELAY));
            userData.put(ITERATION_DELAY, iterationDelay);
        }
    }

    private void loadFromResponse(Command command) {
        String response = command.getCurrentCommandConfig().getResponse();
        newMarkerTag = (String) userData.get(MARKER_PARAMETER);
        newMaxRecordsTag = (String) userData.get(MAXRECORDS_PARAMETER);

        if (StringUtils.isEmpty(response)) {
            // An empty response stores an empty marker, which ends iteration. The show-headers
            // flag is then left as it was.
            userData.put(newMarkerTag, "");
            return;
        } else {
            userData.put(newMarkerTag, getMarker(response));
        }
        // Turns headers off after the first response is read, so they are printed only once across
        // all loops.
        setShowHeaders(command, false);
    }

    private void setupNextIteration(Command command) {
        Long recordsLeft = (Long) userData.get(RECORDS_LEFT_KEY);
        Long maxFetch = (Long) userData.get(FETCH_MAX_TAG);
        Long minFetch = (Long) userData.get(FETCH_MIN_TAG);
        String markerTag = (String) userData.get(newMarkerTag);

        // No marker yet means this is the first iteration, so only the first fetch size is set.
        if (markerTag == null) {
            setMaxRecords(command, calcNextFetchSize(recordsLeft, minFetch, maxFetch));
            command.setIterate(true);
        } else {
            // The max records value still set on the command is the size of the fetch just made,
            // and it is subtracted from the records left.
            String maxRecordsValueString = getMaxRecordsValue(command);
            if (maxRecordsValueString != null) {
                long lastFetchSize = Long.valueOf(maxRecordsValueString);
                recordsLeft -= lastFetchSize;
                userData.put(RECORDS_LEFT_KEY, recordsLeft.longValue());
            }

            if (recordsLeft <= 0) {
                command.setIterate(false);
            } else if (markerTag.isEmpty()) {
                command.setIterate(false);
            } else {
                setMarker(command, markerTag);
                setMaxRecords(command, calcNextFetchSize(recordsLeft, minFetch, maxFetch));
                command.setIterate(true);
                command.setIterationDelay((Long) userData.get(ITERATION_DELAY));
            }
        }
    }

    private void setMarker(Command command, String marker) {
        String markerParamName = (String) userData.get(MARKER_PARAMETER);
        command.getCurrentCommandConfig()
                .getParameter(markerParamName)
                .setValue(marker);
    }

    private void setMaxRecords(Command command, long maxRecords) {
        String maxRecordsParamName = (String) userData.get(MAXRECORDS_PARAMETER);
        // If the parameter is not found - we don't care so we just do nothing for now
        // We could raise a flag, send a warning or do something else

        if (command.getCurrentCommandConfig().doesParameterExist(maxRecordsParamName)) {
            command.getCurrentCommandConfig()
                    .getParameter(maxRecordsParamName)
                    .setValue(String.valueOf(maxRecords));
        }
    }

    private void setShowHeaders(Command command, boolean value) {
        String showHeadersParamName = (String) userData.get(SHOWHEADERS_PARAMETER);
        try {
            command.getCurrentCommandConfig()
                    .getParameter(showHeadersParamName)
                    .setValue(String.valueOf(value));
        } catch (ConfigurationErrorException e) {
            // If the parameter is not found - we don't care so we just do nothing for now
            // We could raise a flag, send a warning or do something else
        }
    }

    private String getMarker(String response) {
        return XmlUtils.getTextFromChildXPath(
                response,
                (String) userData.get(MARKER_RESPONSE_XPATH_TAG),
                "");
    }

    /**
     * Keeps the final fetch from being smaller than minFetch whenever possible. With min=5,
     * max=100 and 102 left, this fetches 97 now and 5 next time, rather than 100 and then 2.
     */
    private long calcNextFetchSize(long recordsLeft, long minFetch, long maxFetch) {
        long retVal;

        if (recordsLeft <= maxFetch) {
            retVal = recordsLeft;
            // maxFetch < recordsLeft < minFetch + maxFetch
        } else if (recordsLeft <  (minFetch + maxFetch)) {
            retVal = recordsLeft - minFetch;
        } else {
            retVal = maxFetch;
        }

        return retVal;
    }

    /**
     * Returns null when the command has no parameter with the configured max records name.
     */
    private String getMaxRecordsValue(Command command) {
        if (command.getCurrentCommandConfig().doesParameterExist(newMaxRecordsTag)) {
            return command.getCurrentCommandConfig()
                    .getParameter(newMaxRecordsTag)
                    .getValue();
        }
        return null;
    }
}
