/*
 * Groups an entity name, an entity key and a list of id strings into one serializable object with
 * plain accessors.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;
import java.util.List;

public class DeleteObjectEntity implements Serializable {
    public String EntityName;
    public List<String> ListId;
    public String EntityKey;

    /**
     * Stores the given list reference, not a copy, so later changes to that list show through
     * getListId. Java serialization succeeds only if the list implementation is itself
     * serializable.
     */
    public DeleteObjectEntity(String entityName, List<String> listId, String entityKey){
        EntityName = entityName;
        ListId = listId;
        EntityKey = entityKey;
    }

    public String getEntityKey() {
        return EntityKey;
    }

    public String getEntityName() {
        return EntityName;
    }

    public List<String> getListId() {
        return ListId;
    }

    public void setEntityKey(String entityKey) {
        EntityKey = entityKey;
    }

    public void setEntityName(String entityName) {
        EntityName = entityName;
    }

    public void setListId(List<String> listId) {
        ListId = listId;
    }
}
