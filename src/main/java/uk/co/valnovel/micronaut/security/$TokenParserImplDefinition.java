/*
 * Tells the Micronaut bean context how to build a TokenParserImpl. The no-argument constructor
 * records the class, its scope annotations and four constructor arguments. build resolves those
 * arguments by position, calls the constructor and passes the new object through injectBean.
 * Lookups of annotation metadata use the static copy held by $TokenParserImplDefinitionClass.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.context.AbstractBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationUtil;
import io.micronaut.core.type.Argument;
import io.micronaut.core.util.CollectionUtils;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.BeanFactory;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;

/**
 * Definition for 'uk.co.valnovel.micronaut.security.TokenParserImpl'
 */
@SuppressWarnings("unchecked")
public class $TokenParserImplDefinition extends AbstractBeanDefinition<TokenParserImpl> implements BeanFactory<TokenParserImpl>{

    /**
     * Used by the no-argument constructor below, which supplies every value.
     */
    protected $TokenParserImplDefinition(Class beanType, AnnotationMetadata annotationMetadata, boolean singleton, Argument[] constructorArguments) {
        super(beanType,annotationMetadata,singleton,constructorArguments);
    }

    public $TokenParserImplDefinition() {
        // The argument order must match TokenParserImpl's constructor, because build fetches the
        // arguments by index: 0 is tokenIssuer, read from the security.token.issuer property
        // through its Value annotation, and 1 to 3 are the PublicKeyService,
        // SecurityContextFactory and TokenValidator beans.
        this(TokenParserImpl.class, new DefaultAnnotationMetadata(null,null,(Map) AnnotationUtil.internMapOf(
        "javax.inject.Scope",
        Collections.EMPTY_MAP
), (Map) AnnotationUtil.internMapOf(
        "javax.inject.Singleton",
        Collections.EMPTY_MAP
), (Map) AnnotationUtil.internMapOf(
        "javax.inject.Scope",
        AnnotationUtil.internListOf(
        "javax.inject.Singleton"
)
)), false, new Argument[] {
        Argument.of(String.class, "tokenIssuer",
                new DefaultAnnotationMetadata((Map) AnnotationUtil.internMapOf(
        "io.micronaut.context.annotation.Value",
        AnnotationUtil.internMapOf(
        "value",
        "${security.token.issuer}"
)
), (Map) AnnotationUtil.internMapOf(
        "javax.inject.Qualifier",
        Collections.EMPTY_MAP
), (Map) AnnotationUtil.internMapOf(
        "javax.inject.Qualifier",
        Collections.EMPTY_MAP
), (Map) AnnotationUtil.internMapOf(
        "io.micronaut.context.annotation.Value",
        AnnotationUtil.internMapOf(
        "value",
        "${security.token.issuer}"
)
), (Map) AnnotationUtil.internMapOf(
        "javax.inject.Qualifier",
        AnnotationUtil.internListOf(
        "io.micronaut.context.annotation.Value"
)
)), null),
        Argument.of(PublicKeyService.class, "publicKeyResolver",
                null, null),
        Argument.of(SecurityContextFactory.class, "securityContextFactory",
                null, null),
        Argument.of(TokenValidator.class, "tokenValidator",
                null, null)
});
    }

    @Override
    public TokenParserImpl build(BeanResolutionContext resolutionContext, BeanContext context, BeanDefinition<TokenParserImpl> definition) {
        // Index 0 is resolved as a configured value and indices 1 to 3 as beans; the indices must
        // stay in step with the array above, or a cast here fails.
        TokenParserImpl $instance = new TokenParserImpl(
        (String) super.getValueForConstructorArgument(resolutionContext, context, 0),
        (PublicKeyService) super.getBeanForConstructorArgument(resolutionContext, context, 1),
        (SecurityContextFactory) super.getBeanForConstructorArgument(resolutionContext, context, 2),
        (TokenValidator) super.getBeanForConstructorArgument(resolutionContext, context, 3)
);
        return (TokenParserImpl) injectBean(resolutionContext, context, $instance);
    }

    @Override
    protected Object injectBean(BeanResolutionContext resolutionContext, BeanContext context, Object t) {
        // The cast requires the context to be a DefaultBeanContext; any other BeanContext
        // implementation raises ClassCastException here.
        return super.injectBean(resolutionContext,(DefaultBeanContext)context,t);
    }

    @Override
    protected AnnotationMetadata resolveAnnotationMetadata() {
        // Returns the shared static object, so the reference class and this definition report the
        // same metadata.
        return $TokenParserImplDefinitionClass.$ANNOTATION_METADATA;
    }

    @Override
    public Map getTypeArgumentsMap() {
        // Names TokenParser as the implemented interface; the null records that it takes no type
        // arguments.
        return CollectionUtils.mapOf(
        "uk.co.valnovel.micronaut.security.TokenParser", null
);
    }
}
