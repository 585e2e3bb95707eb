/*
 * Holds a response code, a result flag and a list of stone suggestions, each with image path,
 * name, texture, type, color and id.
 */
package com.ixrelio.contentobj;

import java.util.List;

public class MaterialAssociateInfo {

    public String MSG_CODE;
    public boolean Result;

    public class AssociateInfo {

        public String img_path;
        public String stone_name;
        public String texture;
        public String stone_type;
        public String color;
        public int stone_id;

    }

    public List<AssociateInfo> Data;
}
