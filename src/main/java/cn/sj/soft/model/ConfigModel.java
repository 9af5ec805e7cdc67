/*
 * One setting for PhoneTool.config: its key, the value to write, a type code choosing how the
 * value is stored, and the value a read returns when the key is unset.
 */
package cn.sj.soft.model;

/**
 * 一项配置: type 1 String 2 int 3 boolean 其他按String
 */
public class ConfigModel {
    private String key;//键
    private Object values;//写入的值
    private int type;//类型
    private Object defaultValue;//读取时未设置的默认值

    public ConfigModel(String key, Object values, int type, Object defaultValue) {
        this.key = key;
        this.values = values;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Object getValues() {
        return values;
    }

    public int getType() {
        return type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
