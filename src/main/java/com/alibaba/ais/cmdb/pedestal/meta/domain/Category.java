package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.List;

/**
 * Metadata of one category. Out relations start from this category's properties, and in relations
 * point at this category from other categories.
 */
public interface Category {

    /**
     * Default data scale of 100000, kept alongside the data_scale feature key.
     */
    int    DEFAULT_DATA_SCALE = 100000;
    /**
     * Attribute keys. The underscore-prefixed key follows the same naming as the feature keys in
     * CategoryProperty.
     */
    String NAME               = "name";
    String FEATURE_DATA_SCALE = "data_scale";
    String FEATURE_DATA_SIZE  = "_data_size";

    int getDataScale();

    /**
     * @Description 获取类目名称
     * @return 返回类目名称
     */
    String getName();

    /**
     * @Description 获取tag
     * @return 返回tag列表
     */
    List<String> getTags();

    /**
     * @Description 获取类目的其他属性信息
     * @param key 属性key
     * @return 返回属性值
     */
    String getAttribute(String key);

    /**
     * @Description 返回类目属性
     * @return 返回类目属性列表
     */
    List<CategoryProperty> getCategoryPropertyList();

    /**
     * @Description 获取类目约束属性列表
     * @return 返回约束属性列表
     */
    List<RestrictProperty> getRestrictPropertyList();

    /**
     * @Description 根据类目属性获取类目属性
     * @param name 属性名
     * @return 返回类目属性
     */
    CategoryProperty getCategoryProperty(String name);

    /**
     * @Description 获取类目排序值
     * @return 返回类目排序值
     */
    int getSortOrder();

    /**
     * @Description 获取类目关联出的class配置
     * @return 返回关联配置列表
     */
    List<CategoryRelation> getOutRelationConfigs();

    /**
     * @Description 通过属性名获取关联关系
     * @param inProperty 类目的属性名
     * @return 返回关联关系
     */
    CategoryRelation getCategoryRelation(String inProperty);

    /**
     * @Description 获取指向本类目的关联关系列表
     * @return 返回关联关系列表
     */
    List<CategoryRelation> getInRelationConfigs();
}
