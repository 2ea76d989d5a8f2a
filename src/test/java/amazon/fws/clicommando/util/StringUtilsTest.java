/*
 * Checks the text layout helpers through worked cases: padding to a fixed width, wrapping to
 * StringUtils.TEXT_COLUMN_WIDTH with an indent repeated on each line, keeping line breaks when
 * asked, and joining the pieces of a synopsis.
 */
package amazon.fws.clicommando.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The text layout that the table printers and the help are built on.
 */
public class StringUtilsTest {

    @Test
    public void fixedLengthPadsButKeepsLongerValuesWhole() {
        assertEquals("ab   ", StringUtils.fixedLength("ab", 5));
        // A value wider than the width is returned whole, so six letters stay six and are not cut
        // to three.
        assertEquals("abcdef", StringUtils.fixedLength("abcdef", 3));
    }

    @Test
    public void formatTextColumnWrapsAtTheColumnWidthWithTheIndentOnEveryLine() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            // Each word is followed by a newline, a tab and a space, so the wrapped text also
            // shows that runs of white space, line breaks included, collapse into one space.
            text.append("word").append(i).append("\n\t ");
        }
        String wrapped = StringUtils.formatTextColumn(text.toString(), "  ");
        for (String line : wrapped.split("\n")) {
            assertTrue(line, line.length() <= StringUtils.TEXT_COLUMN_WIDTH);
            assertTrue(line, line.startsWith("  word"));
        }
        // The first words must come back in order, joined by single spaces.
        assertTrue(wrapped.contains("word0 word1 word2"));
    }

    @Test
    public void formatTextColumnWithoutIndentStartsWhereTheCallerStands() {
        // With a null indent the first line gets no indent, and text this short comes back
        // unchanged.
        String wrapped = StringUtils.formatTextColumn("one two", null);
        assertEquals("one two", wrapped);
        // Forty copies of "abc" joined by spaces make 159 characters, enough to wrap; the
        // one-argument form leaves the first line unindented and puts three spaces before each
        // later line.
        String[] lines = StringUtils.formatTextColumn(String.join(" ", java.util.Collections.nCopies(40, "abc"))).split("\n");
        assertTrue(lines[0].startsWith("abc"));
        assertTrue(lines[1].startsWith("   abc"));
    }

    @Test
    public void formatTextColumnCanKeepTheTextsLineBreaks() {
        // With the third argument true the newline stays, while the run of three spaces inside a
        // line still becomes one.
        assertEquals("first\nsecond line", StringUtils.formatTextColumn("first\nsecond   line", "", true));
    }

    @Test
    public void synopsisPiecesJoinTheirClosingBracketAndEmptyValues() {
        // A closing bracket joins the piece before it, an empty piece adds nothing, and the first
        // piece's leading space is not added to the indent, which together give the single line
        // below.
        String synopsis = StringUtils.formatTextColumn(new String[] {" StackName", "[--url", "value", "]", "[--force", "", "]"}, "  ");
        assertEquals("  StackName [--url value] [--force]", synopsis);
    }
}
