/*
 * Holds one user-data assignment, fixed at construction: a key, its value and the value's class.
 */
package com.appdynamics.eumagent.runtime.private_;

public class SetUserDataCall {

    public final String key;
    public final Object value;
    public final Class valueClass;

    public SetUserDataCall(String key, Object value, Class valueClass) {

        this.key = key;
        this.value = value;
        this.valueClass = valueClass;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetUserDataCall{");
        sb.append("\"key\":\"").append(key).append("\"");
        sb.append(",");
        sb.append("\"value\":");
        // Only String values are quoted: key "age" with 30 gives
        // SetUserDataCall{"key":"age","value":30}, and with "30" gives "value":"30".
        if (value instanceof String) {
            sb.append("\"").append(value).append('"');
        } else {
            sb.append(value);
        }
        sb.append('}');
        return sb.toString();
    }
}
