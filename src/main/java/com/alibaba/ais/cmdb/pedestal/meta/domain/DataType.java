/*
 * Value types a property can declare; the validators switch on them.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

public enum DataType {
    BOOLEAN, INTEGER, LONG, FLOAT, DOUBLE, STRING, DATE, DATETIME,ARRAY;
}
