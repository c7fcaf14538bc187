package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.List;

/**
 * One property of a category. Its validation rules come from the data type, max length, enum
 * values, regular expression and required flag.
 */
public interface CategoryProperty {

    /**
     * Underscore-prefixed keys hold feature settings. ARRAY_ITEM_TYPE holds a DataType name.
     */
    String REGULAR_EXPRESSION              = "_regular_expression";
    String ARRAY_ITEM_TYPE                 = "_array_item_type";       //DataType
    String ARRAY_STORE_TYPE                = "_array_store_type";
    String ARRAY_ITEM_MAX_LEN              = "_array_item_max_len";

    String DATA_TYPE                       = "data_type";
    String NAME                            = "name";
    String CATEGORY_NAME                   = "category_name";
    String FEATURE                         = "feature";
    String ENUMERABLE                      = "enumerable";
    String VALUES                          = "values";
    String MAX_LENGTH                      = "max_length";
    String NULL_FLAG                       = "null_flag";
    String ID                              = "id";
    String SEQ_NAME                        = "_seq_name";
    String UNIQUE                          = "_unique";
    String IMMUTABLE                       = "_immutable";

    /**
     * @Description 获取类目名称
     * @return 返回类目名称
     */
    String getCategoryName();

    /**
     * @Description 获取类目属性名
     * @return 返回类目属性名
     */
    String getName();

    /**
     * For ARRAY, each list item is checked against getArrayItemType and getArrayItemMaxLen instead
     * of this type.
     */
    DataType getDataType();

    String getDefaultValue();

    /**
     * When true, ValidatorFactory rejects a null value. When false, a null value skips every
     * check.
     */
    boolean isRequired();

    /**
     * @Description 该属性可选值是否可枚举
     * @return 返回可选值是否可枚举
     */
    boolean isEnumerable();

    /**
     * For STRING this caps the character count. For ARRAY it caps the list size, and other types
     * ignore it.
     */
    int  getMaxLength();

    /**
     * @Description 获取属性排序值
     * @return 返回属性排序值
     */
    int  getSortOrder();

    /**
     * @Description 获取属性的正则表达式
     * @return 返回属性的正则表达式
     */
    String getRegularExp();

    /**
     * @Description 获取属性的枚举值列表
     * @return 返回枚举值列表
     */
    List<CategoryPropertyValue> getCategoryPropertyValues();

    /**
     * @Description 根据枚举值名称获取枚举值
     * @param valueName 枚举值名称
     * @return 返回枚举值
     */
    CategoryPropertyValue getCategoryPropertyValue(String valueName);

    /**
     * @Description 获取类目属性的其他属性
     * @param key 属性键
     * @return 返回属性值
     */
    String getAttribute(String key);

    /**
     * @Description 返回该属性供关联使用的配置
     * @return 返回属性关联配置
     */
    CategoryRelation getCategoryRelation();

    /**
     * @Description 如果该属性为数组类型，item类型是什么
     * @return 返回item类型
     */
    DataType getArrayItemType();


    /**
     * @Description 如果该属性为数组类型，item类型最大长度是多少
     * @return 返回item最大长度
     */
    int      getArrayItemMaxLen();

    /**
     * @Description 是否需要创建索引
     * @return 返回是否需要创建索引
     */
    boolean  isUseIndex();

    boolean isImmutable();
}
