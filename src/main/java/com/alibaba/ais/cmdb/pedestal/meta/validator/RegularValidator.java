/*
 * Checks that a value's toString form matches the whole of the property's regular expression,
 * caching compiled patterns by expression text.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class RegularValidator implements Validator {

    /**
     * Shared across properties: equal expressions reuse one Pattern, and entries are never
     * removed.
     */
    private Map<String, Pattern> patternMap = new ConcurrentHashMap<String, Pattern>();

    @Override
    public void validate(CategoryProperty cp, Object propertyValue) {

        if (propertyValue == null) {
            return;
        }
        String value = propertyValue.toString();
        String expression = cp.getRegularExp();
        String key = cp.getCategoryName() + "." + cp.getName();
        if (expression == null || expression.isEmpty()) {
            throw new IllegalArgumentException(key + " empty regular expression");
        }
        // A malformed expression throws PatternSyntaxException and leaves no cache entry.
        Pattern pattern = patternMap.computeIfAbsent(expression,k->Pattern.compile(expression));
        if (!pattern.matcher(value).matches()) {
            String msg = String.format("invalid %s for regular exp:%s", key, expression);
            throw new IllegalArgumentException(msg);
        }
    }
}
