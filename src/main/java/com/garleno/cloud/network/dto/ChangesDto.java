/*
 * Jackson fills one bean per entry through the setters and ignores properties it doesn't know. The
 * two nested enums fix which object kinds and which operations an entry can name, and the class is
 * Serializable.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.CommandStatus;
import java.io.Serializable;

/**
 * One entry of GET changes: which object changed and how. For COMMAND entries the id is the
 * command id and commandStatus carries its outcome.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangesDto implements Serializable {

    private String id;
    private ObjectType objectType;
    private OperationType operationType;
    private CommandStatus commandStatus;
    /**
     * Stays null when the JSON has no locationId.
     */
    private String locationId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    public CommandStatus getCommandStatus() {
        return commandStatus;
    }

    public void setCommandStatus(CommandStatus commandStatus) {
        this.commandStatus = commandStatus;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * By default Jackson matches constants by name, so an object type missing from this list makes
     * the entry fail to deserialize.
     */
    public enum ObjectType {
        LOCATION, WIDGET, ROOM, DEVICE, SCENE, RULE, COMMAND, NOTIFICATION, SCHEDULE
    }

    /**
     * The same name matching applies here, so only these three operations are accepted.
     */
    public enum OperationType {
        CREATE, UPDATE, DELETE
    }

}
