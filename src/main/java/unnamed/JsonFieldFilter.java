/*
 * Property pre-filter for fastjson that decides, property by property, whether a value of one
 * class gets serialized. The constructor builds an allow-list from the JSONField annotations on
 * the target class, and callers can add names to the exclusion set through its getter. apply lets
 * through objects that are null or of another class, drops excluded names, then allows a name if
 * it is listed or if nothing is listed.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 根据{@link JSONField}注解过滤字段
 * */
public class JsonFieldFilter implements PropertyPreFilter {

    /**
     * 允许输出的字段名（{@link JSONField}注解的name，没有设置name时为字段名）都记录在{@link #includedNames}中
     * @param targetClass 要过滤的类，如果这个类没有{@link JSONField}注解的字段，将不会生效
     * */
    public JsonFieldFilter(Class<? extends ReportableObject> targetClass){
        // Only fields declared on this class itself are scanned; annotated fields inherited from a
        // superclass are not added.
        this.targetClass = targetClass;

        //获取所有字段
        Field[] fields = targetClass.getDeclaredFields();

        //筛选有JSONField注解的字段
        for(Field field:fields){
            JSONField an = field.getAnnotation(JSONField.class);
            if(an == null) continue;

            // An annotation with an empty name falls back to the Java field name, so the entry
            // matches how the property is named.
            includedNames.add(an.name().isEmpty() ? field.getName() : an.name());
        }
    }

    /**
     * Field initializers run before the constructor body, so includedNames already exists when the
     * constructor fills it.
     */
    private final Set<String>
            includedNames = new HashSet<>(),
            excludedNames = new HashSet<>();

    /**
     * 想要过滤的类
     * */
    private final Class<?> targetClass;

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String propertyName) {
        long startTime = System.currentTimeMillis();
        // A null object has no properties to filter, so everything is allowed.
        if(object == null) {
            long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        //如果targetClass和object的类型不对应
        if(targetClass != null && !targetClass.isInstance(object))
        {
            // Objects that are not the target class, for example nested values, are not filtered
            // at all.
            long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        //确定被排除的名字里有没有
        if(excludedNames.contains(propertyName))
        {
            // The exclusion check comes first, so a name in both sets is dropped.
            long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        
        //确定有没有包括进来的名字
        if(includedNames.size() == 0 || includedNames.contains(propertyName))
        {
            // An empty allow-list means the class had no annotated fields, so every name that
            // isn't excluded goes through.
            long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // The allow-list is not empty and lacks this name.
        long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public Set<String> getExcludedNames() {
        // Returns the live set, so names added here take effect on later apply calls.
        long startTime = System.currentTimeMillis();Set<String>value = excludedNames;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public Set<String> getIncludedNames() {
        // Also the live set; adding a name to an empty list switches the filter from allow-all to
        // allow-only-listed.
        long startTime = System.currentTimeMillis();Set<String>value = includedNames;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();Class<?>value = targetClass;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178378L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }
}
