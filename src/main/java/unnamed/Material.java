package unnamed;

/**
 * 小满场景的素材
 */
public class Material {
}
