package unnamed;

/**
 * The class whose declared field EventSender probes by reflection (the field's name is hidden);
 * this class declares no such field.
 */
public class ProbeTarget {
    public static class FieldHolder {
    }
}
