/*
 * Recursive region node: a name plus child nodes of the same type, as in the sample above.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    /**
     * name : 北京市
     * children : [{"name":"北京城区"}]
     */

    public String name;

    public List<CityBean> children;
}
