/*
 * Checks RegularValidator on a STRING property: a full match passes silently, a partial match is
 * rejected with a message naming the expression, an empty expression is rejected, and a malformed
 * pattern escapes as PatternSyntaxException.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import org.junit.Test;

import java.util.regex.PatternSyntaxException;

import static com.alibaba.ais.cmdb.pedestal.meta.TestData.property;
import static com.alibaba.ais.cmdb.pedestal.meta.TestData.rejection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class RegularValidatorTest {

    private final RegularValidator validator = new RegularValidator();

    private CategoryProperty withExpression(String expression) {
        return property("host", "ip", DataType.STRING, 15, CategoryProperty.REGULAR_EXPRESSION, expression);
    }

    @Test
    public void testMatchNoMatchEmptyAndMalformedExpressions() {
        CategoryProperty ip = withExpression("\\d+(\\.\\d+){3}");
        validator.validate(ip, "10.0.0.1");
        // The trailing x makes the value fail even though its first eight characters match, so the
        // expression must cover the whole value.
        assertEquals("invalid host.ip for regular exp:\\d+(\\.\\d+){3}",
                rejection(validator, ip, "10.0.0.1x"));

        assertEquals("host.ip empty regular expression",
                rejection(validator, withExpression(""), "a"));
        // The unclosed character class in "[a-" is not turned into a rejection message; the
        // pattern compile error reaches the caller.
        assertThrows(PatternSyntaxException.class, () -> validator.validate(withExpression("[a-"), "a"));
    }
}
