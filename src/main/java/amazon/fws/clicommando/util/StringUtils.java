package amazon.fws.clicommando.util;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * String helpers of the tool: emptiness checks, the fixed-width and wrapped text the printers and
 * help are laid out with, and small conversions.
 */
public class StringUtils {

    /** The width text is wrapped to. */
    public static final int TEXT_COLUMN_WIDTH = 80;

    /** The indent of the lines after the first when no indent is given. */
    public static final String DEFAULT_INDENT = "   ";

    /**
     * Only null and "" count; a string of spaces is not empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean notEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Empty strings inside the collection still count as content.
     */
    public static boolean notEmpty(Collection<String> values) {
        return values != null && !values.isEmpty();
    }

    /**
     * Pads the value with spaces to the given length. A longer value is returned whole, so no data
     * is cut; null counts as "".
     */
    public static String fixedLength(String value, int length) {
        // Example: ("ab", 4) gives "ab  ".
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Wraps the text to the column width. The first line is not indented, as callers start it where
     * they stand; the lines after it are indented by three spaces.
     */
    public static String formatTextColumn(String text) {
        if (text == null) {
            return "";
        }
        String wrapped = formatTextColumn(text, DEFAULT_INDENT);
        // Every wrapped result starts with the indent, so this cut leaves the first line flush; an
        // empty text gives "".
        return wrapped.substring(Math.min(DEFAULT_INDENT.length(), wrapped.length()));
    }

    /**
     * Wraps the text to the column width with every line starting with the indent. White space,
     * line breaks included, is folded to single spaces.
     */
    public static String formatTextColumn(String text, String indent) {
        return formatTextColumn(text, indent, false);
    }

    /**
     * As formatTextColumn(text, indent), but with keepLineBreaks the text's own line breaks stay and
     * each of its lines is wrapped on its own.
     */
    public static String formatTextColumn(String text, String indent, boolean keepLineBreaks) {
        if (text == null) {
            return "";
        }
        if (!keepLineBreaks) {
            // "(?s)" lets '.' match line breaks, so a text ending in any white space, a line break
            // included, keeps one trailing space; an empty first word from leading space is
            // skipped by wrap.
            return wrap(text.split("\\s+"), indent, text.matches("(?s).*\\s"));
        }
        StringBuilder sb = new StringBuilder();
        // Limit -1 keeps trailing empty lines, so "a\n\n" gives three lines and both breaks
        // survive.
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            // An empty or blank line comes out as the bare indent.
            sb.append(wrap(lines[i].split("\\s+"), indent, false));
        }
        return sb.toString();
    }

    /**
     * Lays the pieces out as words of one text, each line starting with the indent. An empty piece
     * and a closing "]" join the piece before them, so the synopsis reads "[--opt value]".
     */
    public static String formatTextColumn(String[] pieces, String indent) {
        List<String> words = new ArrayList<String>();
        for (String piece : pieces) {
            String word = piece == null ? "" : piece.trim();
            // A piece joins only when a word stands before it; e.g. {"[--opt", "value", "]"} gives
            // "[--opt" and "value]".
            if (!words.isEmpty() && (word.length() == 0 || word.equals("]"))) {
                words.set(words.size() - 1, words.get(words.size() - 1) + word);
            } else if (word.length() > 0) {
                words.add(word);
            }
        }
        return wrap(words.toArray(new String[0]), indent, false);
    }

    private static String wrap(String[] words, String indent, boolean trailingSpace) {
        String prefix = indent == null ? "" : indent;
        StringBuilder sb = new StringBuilder();
        StringBuilder line = new StringBuilder(prefix);
        boolean lineHasWord = false;
        for (String word : words) {
            if (word.length() == 0) {
                continue;
            }
            // A word moves to a new line only when it would pass the width; the first word of a
            // line is always placed, so a word longer than 80 makes a longer line.
            if (lineHasWord && line.length() + 1 + word.length() > TEXT_COLUMN_WIDTH) {
                sb.append(line).append('\n');
                line = new StringBuilder(prefix);
                lineHasWord = false;
            }
            if (lineHasWord) {
                line.append(' ');
            }
            line.append(word);
            lineHasWord = true;
        }
        sb.append(line);
        // The space goes after the last line, so text appended by the caller stays apart.
        if (trailingSpace) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Turns tabs and line breaks into spaces, folds runs of spaces and trims, so text laid out in a
     * help file reads as one paragraph. Null stays null.
     */
    public static String stripWSControlChars(String text) {
        if (text == null) {
            return null;
        }
        // Example: " a\n\tb  " gives "a b".
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * Drops null and empty entries; null gives an empty array.
     */
    public static String[] removeEmptyEntries(String[] values) {
        List<String> ret = new ArrayList<String>();
        if (values != null) {
            for (String value : values) {
                if (notEmpty(value)) {
                    ret.add(value);
                }
            }
        }
        return ret.toArray(new String[0]);
    }

    /**
     * Reads a whole number from a configuration; anything else is a configuration error.
     */
    public static Integer toInteger(String value) {
        try {
            // Spaces around the number are allowed; null or "12x" gives the configuration error,
            // the NullPointerException being caught as a RuntimeException.
            return Integer.valueOf(value.trim());
        } catch (RuntimeException e) {
            throw new ConfigurationErrorException("Not a number: " + value);
        }
    }

    /**
     * An option needs a short or a long name.
     */
    public static void validateAtLeastOneNotEmpty(String first, String second) {
        if (isEmpty(first) && isEmpty(second)) {
            throw new ConfigurationErrorException("An option needs a short or a long name");
        }
    }

    /**
     * One "key=value" line per entry.
     */
    public static String printMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null value prints as "null".
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * The text between the first start tag and the end tag after it, or null when either is
     * missing.
     */
    public static String substring(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        // The end tag is searched only after the start tag; e.g. ("<a>x</a>", "<a>", "</a>") gives
        // "x".
        int to = text.indexOf(end, from);
        if (to < 0) {
            return null;
        }
        return text.substring(from, to);
    }

    /**
     * The XML text of a document or element, without an XML declaration; null gives "".
     */
    public static String xmlToString(Node node) {
        if (node == null) {
            return "";
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Without the declaration the text can be placed inside other output.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            throw new ConfigurationErrorException("Cannot write XML: " + e.getMessage());
        }
    }
}
