/*
 * Holds TokenParserImpl's annotation data: javax.inject.Singleton is present, and
 * javax.inject.Scope is recorded as its stereotype.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

/**
* Annotation metadata for 'uk.co.valnovel.micronaut.security.TokenParserImpl'
*/
@SuppressWarnings("unchecked")
public class $TokenParserImplDefinitionClass$$AnnotationMetadata extends DefaultAnnotationMetadata {
       public $TokenParserImplDefinitionClass$$AnnotationMetadata() {
       // The five maps are, in order, declared annotations, declared stereotypes, all stereotypes,
       // all annotations, and each stereotype mapped to the annotations that carry it, which here
       // maps Scope to Singleton.
       super((Map) AnnotationUtil.internMapOf(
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
