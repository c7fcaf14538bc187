/*
 * Holds one restricting rule's name, affected field names, identity flag, optional condition map
 * and attributes, with isUnderCondition derived from the condition.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.List;
import java.util.Map;

/**
 * Plain RestrictProperty. The setters store the given values as they are, with no checks.
 */
public class DefaultRestrictProperty implements RestrictProperty {

    private String             name;
    /**
     * Has no default, so getAffectFields returns null until the setter is called.
     */
    private List<String>       affectFields;
    private boolean            identity;
    private Map<String,Object> condition;
    private Map<String,String> attributes;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<String> getAffectFields() {
        return affectFields;
    }

    public void setAffectFields(List<String> affectFields) {
        this.affectFields = affectFields;
    }

    @Override
    public boolean isIdentity() {
        return identity;
    }

    public void setIdentity(boolean identity) {
        this.identity = identity;
    }

    /**
     * True when a condition is set and holds at least one entry.
     */
    @Override
    public boolean isUnderCondition() {
        // Null and empty both count as no condition, while getCondition still returns whichever
        // was stored; for example, a map with one entry gives true.
        return condition != null && !condition.isEmpty();
    }

    @Override
    public Map<String, Object> getCondition() {
        return condition;
    }

    public void setCondition(Map<String, Object> condition) {
        this.condition = condition;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String getAttribute(String key) {
        // A null attributes map reads as empty, so any key then gives null.
        return attributes == null ? null : attributes.get(key);
    }
}
