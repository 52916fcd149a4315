/*
 * Base record whose public fields get Lombok getters that satisfy the Record interface.
 */
package records.model;

import java.util.Date;

import lombok.Getter;

public abstract class AbstractRecord implements Record {

    @Getter
    public int index;
    @Getter
    public String name;
    @Getter
    public Date createdAt = new Date();
    @Getter
    public Double longitude;
    @Getter
    public Double latitude;
    @Getter
    public Double elevation;
    @Getter
    public String timezone;

    public AbstractRecord() {
    }


    public AbstractRecord(String name) {
        this.name = name;
        // Named records start at index -1; the no-argument constructor leaves it at 0.
        this.index = -1;
    }

}
