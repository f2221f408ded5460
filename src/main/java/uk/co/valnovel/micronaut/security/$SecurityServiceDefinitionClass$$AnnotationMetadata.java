package uk.co.valnovel.micronaut.security;

import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

/**
* Annotation metadata for 'uk.co.valnovel.micronaut.security.SecurityService'
*/
@SuppressWarnings("unchecked")
public class $SecurityServiceDefinitionClass$$AnnotationMetadata extends DefaultAnnotationMetadata {
       /**
        * Filter("/**") and Singleton are the annotations and Scope the only stereotype. The router
        * applies every bean with the Filter stereotype to the paths in its value.
        */
       public $SecurityServiceDefinitionClass$$AnnotationMetadata() {
       super((Map) AnnotationUtil.internMapOf(
        "io.micronaut.http.annotation.Filter",
        AnnotationUtil.internMapOf(
        "value",
        new String[] {"/**"}
),
        "javax.inject.Singleton",
        Collections.EMPTY_MAP
),
       (Map) AnnotationUtil.internMapOf(
        "javax.inject.Scope",
        Collections.EMPTY_MAP
),
       (Map) AnnotationUtil.internMapOf(
        "javax.inject.Scope",
        Collections.EMPTY_MAP
),
       (Map) AnnotationUtil.internMapOf(
        "io.micronaut.http.annotation.Filter",
        AnnotationUtil.internMapOf(
        "value",
        new String[] {"/**"}
),
        "javax.inject.Singleton",
        Collections.EMPTY_MAP
),
       (Map) AnnotationUtil.internMapOf(
        "javax.inject.Scope",
        AnnotationUtil.internListOf(
        "javax.inject.Singleton"
)
));
       }
}
