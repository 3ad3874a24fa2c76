/*
 * A mutable record with a name fixed by the constructor, plus an optional label and two untyped
 * slots, extra and payload. Everything except name stays null until its setter runs. The fields
 * are public, so code can also change them directly.
 */
package com.valsanix.feature.widget;

/**
 * 描述一个带标签的Item
 */
public class TaggedItem {
    public String name;//Item的name
    public String label;//Item的标签
    public Object extra;
    public Object payload;//载荷，负载的内容

    public TaggedItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Object getExtra() {
        return extra;
    }

    public Object getPayload() {
        return payload;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
