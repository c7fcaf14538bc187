package com.alibaba.ais.cmdb.pedestal.meta;

import com.alibaba.ais.cmdb.pedestal.meta.domain.Category;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryRelation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the categories it is built from, in the order given. An unknown name gives null, and an
 * unknown tag an empty list. When built, each category's out relations are added to the in
 * relations of the configured category they point at.
 */
public class DefaultCategoryReader implements CategoryReader {

    private List<Category>        categoryList;
    private Map<String, Category> categoryMap = new HashMap<>();

    public DefaultCategoryReader(List<? extends Category> categories) {
        this.categoryList = new ArrayList<>(categories);
        for (Category category : categoryList) {
            categoryMap.put(category.getName(), category);
        }
        for (Category category : categoryList) {
            for (CategoryRelation relation : category.getOutRelationConfigs()) {
                Category outCategory = categoryMap.get(relation.getOutCategory());
                if (outCategory != null) {
                    outCategory.getInRelationConfigs().add(relation);
                }
            }
        }
    }

    @Override
    public Category getCategory(String categoryName) {
        return categoryMap.get(categoryName);
    }

    @Override
    public List<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public List<Category> getCategoryList(String tag) {
        List<Category> tagged = new ArrayList<>();
        for (Category category : categoryList) {
            if (category.getTags().contains(tag)) {
                tagged.add(category);
            }
        }
        return tagged;
    }

    @Override
    public List<String> getTags() {
        Set<String> tags = new LinkedHashSet<>();
        for (Category category : categoryList) {
            tags.addAll(category.getTags());
        }
        return new ArrayList<>(tags);
    }
}
