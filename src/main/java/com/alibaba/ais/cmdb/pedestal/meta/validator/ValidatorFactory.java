/*
 * Runs the full check chain for one property value: the required check, the data type, the regular
 * expression when one is set, then any custom validator registered under its category.name key.
 * Being a Validator itself, it fits wherever one validator is expected.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValidatorFactory implements Validator {

    /**
     * A second registration for the same key replaces the first.
     */
    protected Map<String, Validator> validatorMap = new ConcurrentHashMap<>();

    private RegularValidator regularValidator;
    private DataTypeValidator dataTypeValidator;

    public ValidatorFactory() {
        this.regularValidator = new RegularValidator();
        this.dataTypeValidator = new DataTypeValidator();
    }


    public void registerCustomValidator(CategoryProperty cp, Validator validator) {
        String key = getKey(cp);
        if (validator == null) {
            throw new IllegalArgumentException(String.format("%s register null validator", key));
        }
        validatorMap.put(key, validator);
    }


    private String getKey(CategoryProperty cp) {
        return cp.getCategoryName() + "." + cp.getName();
    }

    @Override
    public void validate(CategoryProperty cp, Object propertyValue) {

        String key = getKey(cp);
        // Null stops here, so no other validator ever sees a null value.
        if (propertyValue == null) {
            if (cp.isRequired()) {
                throw new IllegalArgumentException(String.format("%s not allow null", key));
            }
            return;
        }

        // A type failure is reported before the regex or custom validator runs.
        dataTypeValidator.validate(cp,propertyValue);

        String regularExp = cp.getRegularExp();
        if (regularExp != null && !regularExp.equals("")) {
            regularValidator.validate(cp, propertyValue);
        }
        Validator validator = validatorMap.get(key);
        if (validator != null) {
            validator.validate(cp, propertyValue);
        }
    }
}
