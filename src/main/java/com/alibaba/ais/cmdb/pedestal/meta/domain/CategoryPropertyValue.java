package com.alibaba.ais.cmdb.pedestal.meta.domain;

/**
 * One allowed value of an enumerable property. Validation looks up a value's string form among
 * these by field value.
 */
public interface CategoryPropertyValue {

    String ID             = "id";
    String CATEGORY_NAME  = "category_name";

    /**
     * @Description 获取类目名称
     * @return 返回类目名称
     */
    String getCategoryName();

    /**
     * @Description 获取属性名称
     * @return 返回属性名称
     */
    String getPropertyName();

    /**
     * @Description 获取枚举值值
     * @return 返回枚举值值
     */
    String getFieldValue();

    /**
     * @Description 获取枚举值其他属性值
     * @param key 属性key
     * @return 返回属性值
     */
    String getAttribute(String key);

    /**
     * @Description 获取枚举值排序值
     * @return 返回枚举值排序值
     */
    int    getSortOrder();

}
