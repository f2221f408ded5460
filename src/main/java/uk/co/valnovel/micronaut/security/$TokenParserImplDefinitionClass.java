/*
 * Registers TokenParserImpl with the Micronaut bean context by name. It answers bean type,
 * definition type and annotation queries without building a definition, and only load creates a
 * $TokenParserImplDefinition.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.context.AbstractBeanDefinitionReference;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.inject.BeanDefinition;

/**
* Class reference for 'uk.co.valnovel.micronaut.security.TokenParserImpl'
*/
@SuppressWarnings("unchecked")
public class $TokenParserImplDefinitionClass extends AbstractBeanDefinitionReference {

    /**
     * Shared with $TokenParserImplDefinition, whose resolveAnnotationMetadata returns this same
     * field.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA = new $TokenParserImplDefinitionClass$$AnnotationMetadata();

    public $TokenParserImplDefinitionClass() {
        super("uk.co.valnovel.micronaut.security.TokenParserImpl", "uk.co.valnovel.micronaut.security.$TokenParserImplDefinition");
    }

    @Override
    public BeanDefinition load() {
        // A new definition is built on each call; no caching happens here.
        return new $TokenParserImplDefinition();
    }

    @Override
    public Class getBeanDefinitionType() {
        return $TokenParserImplDefinition.class;
    }

    @Override
    public Class getBeanType() {
        return TokenParserImpl.class;
    }

    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return $ANNOTATION_METADATA;
    }
}
