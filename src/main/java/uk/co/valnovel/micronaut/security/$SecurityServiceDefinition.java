/*
 * Builds SecurityService beans for the Micronaut container. build asks the resolution context for
 * argument 0, the TokenParser, constructs the service with it, then passes the new instance to
 * injectBean for member injection. Annotation metadata is read from a shared static holder rather
 * than built per definition, and the type-arguments map reports HttpServerFilter as the
 * implemented interface.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.context.AbstractBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.type.Argument;
import io.micronaut.core.util.CollectionUtils;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.BeanFactory;

import java.util.Map;

/**
 * Definition for 'uk.co.valnovel.micronaut.security.SecurityService'
 */
@SuppressWarnings("unchecked")
public class $SecurityServiceDefinition extends AbstractBeanDefinition<SecurityService> implements BeanFactory<SecurityService>{

    /**
     * Forwards the bean type, metadata, singleton flag and constructor arguments unchanged to
     * AbstractBeanDefinition.
     */
    protected $SecurityServiceDefinition(Class beanType, AnnotationMetadata annotationMetadata, boolean singleton, Argument[] constructorArguments) {
        super(beanType,annotationMetadata,singleton,constructorArguments);
    }

    public $SecurityServiceDefinition() {
        // The constructor has no annotations; its one argument is the TokenParser bean.
        this(SecurityService.class, AnnotationMetadata.EMPTY_METADATA, false, new Argument[] {
        Argument.of(TokenParser.class, "tokenParser",
                null, null)
});
    }

    @Override
    public SecurityService build(BeanResolutionContext resolutionContext, BeanContext context, BeanDefinition<SecurityService> definition) {
        // Index 0 refers to the single Argument declared in the no-argument constructor, so the
        // two must stay in step if the parameters change.
        SecurityService $instance = new SecurityService(
        (TokenParser) super.getBeanForConstructorArgument(resolutionContext, context, 0)
);
        return (SecurityService) injectBean(resolutionContext, context, $instance);
    }

    @Override
    protected Object injectBean(BeanResolutionContext resolutionContext, BeanContext context, Object t) {
        // The cast requires the container to be a DefaultBeanContext; any other BeanContext fails
        // with ClassCastException.
        return super.injectBean(resolutionContext,(DefaultBeanContext)context,t);
    }

    @Override
    protected AnnotationMetadata resolveAnnotationMetadata() {
        // The shared static metadata from the reference class carries the Filter and Singleton.
        return $SecurityServiceDefinitionClass.$ANNOTATION_METADATA;
    }

    @Override
    public Map getTypeArgumentsMap() {
        // Declares HttpServerFilter as the implemented interface, with no type arguments.
        return CollectionUtils.mapOf(
        "io.micronaut.http.filter.HttpServerFilter", null
);
    }
}
