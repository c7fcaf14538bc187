package com.alibaba.ais.cmdb.pedestal.meta;

import com.alibaba.ais.cmdb.pedestal.meta.domain.Category;

import java.util.List;

/**
 * Read access to category metadata, by category name or by tag. What is returned for an unknown
 * name or tag is up to each implementation.
 */
public interface CategoryReader {

    /**
     * @Description 获取类目信息
     * @param categoryName 类目名
     * @return 返回category实体
     */
    Category getCategory(String categoryName);

    /**
     * @Description 获取所有配置的类目信息
     * @return 返回类目列表
     */
    List<Category> getCategoryList();

    /**
     * @Description 获取所有标签下的类目信息
     * @param tag 标签
     * @return 返回类目列表
     */
    List<Category> getCategoryList(String tag);

    /**
     * @Description 获取所有类目的标签信息
     * @return 返回标签列表
     */
    List<String> getTags();
}
