/*
 * Holds a gender code string; MALE and FEMALE are shared instances holding "M" and "F".
 */
package ad.view;

public final class Gender {

    static public final Gender MALE = new Gender("M");
    static public final Gender FEMALE = new Gender("F");

    public String value = null;

    public Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
