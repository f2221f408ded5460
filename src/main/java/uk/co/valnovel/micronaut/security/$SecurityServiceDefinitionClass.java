/*
 * Lets the Micronaut bean context know about the SecurityService bean without creating its
 * definition: type and annotation queries answer from class literals and a shared static field,
 * and only load builds a $SecurityServiceDefinition.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.context.AbstractBeanDefinitionReference;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.inject.BeanDefinition;

/**
* Class reference for 'uk.co.valnovel.micronaut.security.SecurityService'
*/
@SuppressWarnings("unchecked")
public class $SecurityServiceDefinitionClass extends AbstractBeanDefinitionReference {

    /**
     * Created once when the class initialises; every getAnnotationMetadata call returns this same
     * object.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA = new $SecurityServiceDefinitionClass$$AnnotationMetadata();

    public $SecurityServiceDefinitionClass() {
        super("uk.co.valnovel.micronaut.security.SecurityService", "uk.co.valnovel.micronaut.security.$SecurityServiceDefinition");
    }

    @Override
    public BeanDefinition load() {
        // Each call returns a fresh definition; none is cached here.
        return new $SecurityServiceDefinition();
    }

    @Override
    public Class getBeanDefinitionType() {
        return $SecurityServiceDefinition.class;
    }

    @Override
    public Class getBeanType() {
        return SecurityService.class;
    }

    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return $ANNOTATION_METADATA;
    }
}
