package parsing;

import androidx.media3.exoplayer.e_2;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;

/**
 * Parses strings of nested names that are ended by the delimiters '&amp;', '?', '!', ':' and ','
 * into a map of names to their {@link SpecialCode}.
 */
public abstract class DelimitedParser {

    /** Joins the name pieces without a separator. */
    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses one segment of the input and its nested segments.
     *
     * @param stack : The reversed name pieces of the enclosing segments
     * @param input : String input from which to parse the data
     * @param start : Starting position in `input`
     * @param builder : Map builder receiving the names and their codes
     * @return the number of characters consumed
     */
    public static int parseSegment(ArrayDeque<StringBuilder> stack,
                                   String input, int start, ImmutableMap.Builder<String, Object> builder) {
        int length = input.length();
        int i = start;
        char c = 0;

        // Scans to the next delimiter. If there is none, c keeps the last character read, so no
        // name is stored and nothing nested is parsed. When start is at the end, c stays 0.
        for (; i < length; i++) {
            c = input.charAt(i);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
        }

        // Get this level's piece of the name by reversing the string chars;
        // joining the stack from its top reverses the whole list.
        StringBuilder reversedCharacters = new StringBuilder(input.subSequence(start, i)).reverse();
        stack.push(reversedCharacters);

        // '&' ends a piece without storing a name but still opens nested segments. An empty joined
        // name is skipped.
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String name = joiner.join(stack);
            if (name.length() > 0) {
                SpecialCode match = null;
                // The first code in declaration order whose primary or secondary code equals the
                // delimiter wins.
                for (SpecialCode p : SpecialCode.values()) {
                    if (p.primaryCode == c || p.secondaryCode == c) {
                        match = p;
                        break;
                    }
                }
                if (match == null) {
                    throw new IllegalArgumentException(e_2.h("No enum corresponding to given code: ", c));
                }
                builder.put(name, match);
            }
        }

        // Steps past the delimiter. Without one, i ends at length + 1, which also stops the
        // caller's loop.
        i++;
        if (c != '?' && c != ',') {
            // Parse the nested segments until one ends with '?' or ','
            while (i < length) {
                // Each nested call consumes its own terminator, so this level needs its own '?' or
                // ',' right after it. Example: "ab:c??" maps "ba" to the code for ':' and "cba" to
                // the code for '?'.
                i += parseSegment(stack, input, i, builder);
                if (input.charAt(i) == '?' || input.charAt(i) == ',') {
                    i++;
                    break;
                }
            }
        }

        // Pops this level's piece so that sibling segments do not inherit it.
        stack.pop();
        return i - start;
    }

    /**
     * Parses a delimited string into a map.
     *
     * @param input The pieces of the string to parse.
     * @return A map of the parsed names to their codes
     */
    public static ImmutableMap<String, Object> parseToMap(CharSequence... input) {
        String data = joiner.join(input);
        int i = 0;
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();

        // Process each top-level segment individually
        for (int j = data.length(); i < j; i += parseSegment(Queues.newArrayDeque(), data, i, builder)) {

        }

        // Throws IllegalArgumentException if the same name was produced twice.
        return builder.buildOrThrow();
    }
}
