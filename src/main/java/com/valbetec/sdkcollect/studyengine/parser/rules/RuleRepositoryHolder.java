package com.valbetec.sdkcollect.studyengine.parser.rules;

/**
 * Singleton holder of RuleRepository
 */
class RuleRepositoryHolder
{
    // Singleton of RuleRepository
    static final RuleRepository instance = new RuleRepository();
}
