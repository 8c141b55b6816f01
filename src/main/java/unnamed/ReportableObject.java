package unnamed;

/**
 * Base of the objects the app reports as JSON; JsonFieldFilter writes only their @JSONField fields.
 */
public abstract class ReportableObject {
}
