package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;

/**
 * The shown implementations reject a value by throwing IllegalArgumentException. Returning
 * normally means the value is accepted.
 */
public interface Validator {

    /**
     * @Description 验证器接口
     * @param cp 字段类目属性
     * @param value 字段值
     * @return 无
     */
    void validate(CategoryProperty cp, Object value);
}
