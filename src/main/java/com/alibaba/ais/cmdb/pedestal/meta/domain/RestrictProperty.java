package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.List;
import java.util.Map;

/**
 * A restriction on a category that names the fields it affects. getCondition holds the limiting
 * condition when isUnderCondition is true.
 */
public interface RestrictProperty {

    String CATEGORY_NAME = "category_name";
    String AFFECT_FIELDS = "affect_fields";
    String IDENTITY      = "identity";
    String ID            = "id";

    /**
     * @Description 获取约束属性名称
     * @return 返回约束属性名称
     */
    String getName();

    /**
     * @Description 获取受该属性影响的属性列表
     * @return 返回受该属性影响的属性列表
     */
    List<String> getAffectFields();

    /**
     * @Description 该属性是否是本包约束原则
     * @return 返回该属性是否是本包约束原则
     */
    boolean isIdentity();

    /**
     * @Description 该属性是否又条件限定
     * @return 返回该属性是否又条件限定
     */
    boolean isUnderCondition();

    /**
     * @Description 该属性被约束的条件
     * @return 返回该属性被约束的条件
     */
    Map<String,Object> getCondition();

    /**
     * @Description 获取该属性被约束其他属性信息
     * @param key 属性键
     * @return 返回属性值
     */
    String getAttribute(String key);
}
