/*
 * Acts as a fastjson property pre-filter for one StatisticsBean subclass. The constructor gathers
 * the names given in @JSONField on its declared fields. apply lets a property through if it is
 * named there, or if there are no such names, unless excludedNames lists it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;
    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends StatisticsBean> clazz) {
        targetClass = clazz;
        // getDeclaredFields covers only fields declared in this class, not inherited ones.
        Field[] flds = targetClass.getDeclaredFields();
        for (Field fld : flds) {
            JSONField jsonFiled = fld.getAnnotation(JSONField.class);
            if (jsonFiled != null) {
                annotatedNames.add(jsonFiled.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object o, String name) {
        if (o == null) return true;
        // A null object and objects of other classes pass unfiltered.
        if (targetClass != null && !targetClass.isInstance(o)) {
            return true;
        }
        if (excludedNames.contains(name)) {
            return false;
        }
        return annotatedNames.size() == 0 || annotatedNames.contains(name);
    }

    /**
     * Returns the live set, so names a caller adds are excluded from then on.
     */
    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }
}
