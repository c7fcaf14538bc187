/*
 * Checks that ValidatorFactory runs its steps in a fixed order: required, length, regular
 * expression, then the custom validator. The first failure stops the chain. Custom validators are
 * keyed by category and property name: registering again replaces the old one, and a null
 * validator is refused.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryProperty;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.alibaba.ais.cmdb.pedestal.meta.TestData.property;
import static com.alibaba.ais.cmdb.pedestal.meta.TestData.rejection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ValidatorFactoryTest {

    private final ValidatorFactory factory = new ValidatorFactory();
    /**
     * Records each value that reaches a custom validator, so an empty list proves the chain
     * stopped earlier.
     */
    private final List<Object>     seen    = new ArrayList<>();

    @Test
    public void testValidateRunsRequiredTypeRegularThenCustomAndStopsAtFirstFailure() {
        DefaultCategoryProperty name = property("host", "name", DataType.STRING, 5,
                CategoryProperty.REGULAR_EXPRESSION, "[a-z]+");
        factory.registerCustomValidator(name, (cp, value) -> seen.add(value));

        name.setRequired(true);
        assertEquals("host.name not allow null", rejection(factory, name, null));
        name.setRequired(false);
        factory.validate(name, null);
        // Seven characters exceed the limit of 5, so the length step fails before the lowercase
        // pattern is tried.
        assertTrue(rejection(factory, name, "ABCDEFG").contains("beyond max length"));
        assertTrue(rejection(factory, name, "AB").startsWith("invalid host.name for regular exp"));
        // Neither the failed values nor the allowed null reached the custom step.
        assertTrue(seen.isEmpty());

        factory.validate(name, "ab");
        assertEquals("[ab]", seen.toString());

        // An empty expression is rejected by RegularValidator alone, yet here "AB" passes through
        // to the custom validator.
        name.getAttributes().put(CategoryProperty.REGULAR_EXPRESSION, "");
        factory.validate(name, "AB");
        assertEquals("[ab, AB]", seen.toString());
    }

    @Test
    public void testRegisterCustomValidatorPerPropertyReplacesAndRefusesNull() {
        DefaultCategoryProperty cpu = property("host", "cpu", DataType.INTEGER, 0);
        DefaultCategoryProperty otherCpu = property("app", "cpu", DataType.INTEGER, 0);
        factory.registerCustomValidator(cpu, (cp, value) -> {
            throw new IllegalArgumentException("first");
        });
        assertEquals("first", rejection(factory, cpu, 1));
        // Same property name under category "app" is unaffected by the "host" registration.
        factory.validate(otherCpu, 1);

        // A new property object with the same category and name replaces the throwing validator.
        factory.registerCustomValidator(property("host", "cpu", DataType.INTEGER, 0), (cp, value) -> seen.add(value));
        factory.validate(cpu, 2);
        assertEquals("[2]", seen.toString());

        assertEquals("host.cpu register null validator",
                assertThrows(IllegalArgumentException.class, () -> factory.registerCustomValidator(cpu, null))
                        .getMessage());
        // The refused null registration left the previous validator in place.
        factory.validate(cpu, 3);
        assertEquals("[2, 3]", seen.toString());
    }
}
